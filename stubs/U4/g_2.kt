// Stand-in for Firestore's AsyncQueue (R8-renamed; Firestore is not served); type only.
package U4

class g_2
