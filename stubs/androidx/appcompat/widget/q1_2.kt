// Stand-in for ML Kit's Barcode.ContactInfo under the obfuscated name the app's scanner uses:
// a name, organisation, title, phones, e-mails, urls and addresses.
package androidx.appcompat.widget

class q1_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val g: Any?
)
