// Stand-in for Firestore's LocalDocumentsResult (R8-renamed; Firestore is not served).
package P4

class f_2(@JvmField val a: Int, @JvmField val b: Documents) {
    /** The documents by key. */
    class Documents(private val map: Map<Any?, Any?>) : Iterable<Map.Entry<Any?, Any?>> {
        override fun iterator(): Iterator<Map.Entry<Any?, Any?>> = map.entries.iterator()

        fun size(): Int = map.size
    }

    companion object {
        @JvmStatic
        fun a(batchId: Int, documents: Map<Any?, Any?>): f_2 = f_2(batchId, Documents(documents))
    }
}
