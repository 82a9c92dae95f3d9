// Stand-in for Firestore's model.mutation.Overlay (R8-renamed; Firestore is not served).
package R4

class m_2(private val largestBatchId: Int, private val mutation: Mutation) {
    fun a(): Int = largestBatchId

    fun b(): Mutation = mutation

    /** A mutation of the document with key [a]. */
    open class Mutation(@JvmField val a: Any?)
}
