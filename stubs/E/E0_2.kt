// Stand-in for Firestore's DatabaseInfo (R8-renamed; Firestore is not served).
package E

class E0_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) {
    // The merged lambda's last branch opens an in-memory connection through this name (a Room
    // driver wrapper in the original build); nothing here is backed by it.
    fun open(fileName: String): Any? = null
}
