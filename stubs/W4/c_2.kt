// Stand-in for Firebase's inject.Provider (R8-renamed; Firebase is not served).
package W4

fun interface c_2 {
    fun get(): Any?
}
