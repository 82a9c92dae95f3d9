// Stand-in for Firestore's MutableDocument (R8-renamed; Firestore is not served).
package Q4

/** [a] document key, [d] read time. */
class k_2(@JvmField val a: Any?, @JvmField val d: Any?) {
    companion object {
        /** A document not known to exist, with no read time. */
        @JvmStatic
        fun d(key: Any?): k_2 = k_2(key, null)
    }
}
