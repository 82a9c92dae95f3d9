// Stand-in for Firestore's util.Function (R8-renamed; Firestore is not served).
package s

fun interface a_2 {
    fun apply_2(input: Any?): Any?
}
