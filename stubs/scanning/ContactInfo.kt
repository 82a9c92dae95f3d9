// Stand-in for ML Kit's Barcode.ContactInfo as the app's scanner inlines it:
// a name, organisation, title, phones, e-mails, urls and addresses.
package scanning

class ContactInfo(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val g: Any?
)
