// Stand-in for firebase-components' OptionalProvider (R8-renamed; Firebase is not served): its pending handler.
package M4

class d_2 {
    @JvmField
    var a: Handler? = null

    fun interface Handler {
        fun b(provider: Any?)
    }
}
