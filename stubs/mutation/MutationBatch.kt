// Stand-in for Firestore's model.mutation.MutationBatch (Firestore is not served): batch id and the keys it writes.
package mutation

import model.DocumentKey

class MutationBatch(val batchId: Int, private val keys: Set<DocumentKey>) {
    fun keys(): Set<DocumentKey> = keys
}
