// Stand-in for an R8-outlined list error helper of a library (the error for an element that
// should be at [index] of [list]).
package app.errors

object ListErrors {
    @JvmStatic fun missingElement(list: List<*>, index: Int): Throwable =
        IndexOutOfBoundsException("Index $index of ${list.size}")
}
