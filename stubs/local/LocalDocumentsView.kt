// Stand-in for Firestore's LocalDocumentsView (Firestore is not served). Recalculating overlays drops the stored
// overlays of the given documents, so they are rebuilt from the mutation queue when next read.
package local

import P4.M_2
import model.DocumentKey

class LocalDocumentsView(val remoteDocuments: M_2.RemoteDocumentCache, val mutationQueue: M_2.MutationQueue,
                         val overlays: M_2.OverlayCache, val indexManager: M_2.IndexManager) {
    fun recalculateAndSaveOverlays(documents: Map<DocumentKey, *>) {
        for (key in documents.keys) {
            overlays.persistence.execute("DELETE FROM document_overlays WHERE uid = ? AND collection_path = ? AND document_id = ?",
                overlays.user.uid, key.path.substringBeforeLast('/', ""), key.path.substringAfterLast('/'))
        }
    }
}
