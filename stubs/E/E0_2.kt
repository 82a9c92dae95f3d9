// Stand-in for Firestore's DatabaseInfo (R8-renamed; Firestore is not served).
package E

class E0_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?)
