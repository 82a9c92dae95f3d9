// Stand-in for Firestore's ComponentProvider (R8-renamed; Firestore is not served); type only.
package N4

open class n_2
