// Stand-in for Firestore's FieldIndex.IndexOffset (R8-renamed; Firestore is not served).
package Q4

/** [c] read time, [d] document key, [e] largest batch id. */
class b_2(@JvmField val c: Any?, @JvmField val d: Any?, @JvmField val e: Int) {
    /** Orders by read time, then document key, then batch id. */
    fun a(other: b_2): Int =
        compareValuesBy(this, other, { it.c as Comparable<*>? }, { it.d as Comparable<*>? }, { it.e })
}
