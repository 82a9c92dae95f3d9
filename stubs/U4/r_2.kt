// Stand-in for Firestore's util.Supplier (R8-renamed; Firestore is not served).
package U4

interface r_2 {
    fun get(): Any?
}
