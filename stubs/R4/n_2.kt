// Stand-in for Firestore's PatchMutation (R8-renamed; Firestore is not served).
package R4

class n_2(key: Any?) : m_2.Mutation(key)
