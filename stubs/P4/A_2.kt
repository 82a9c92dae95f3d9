// Stand-in for a Firestore overlay-row handler (R8-renamed lambda; Firestore is not served).
package P4

import U4.h_2
import android.database.Cursor
import androidx.core.util.Consumer

class A_2(
    private val overlayCache: d_2.OverlayCache,
    private val lastBatchId: IntArray,
    private val lastCollectionPath: Array<String?>,
    private val lastDocumentId: Array<String?>,
    private val queue: h_2,
    private val results: MutableMap<Any?, Any?>
) : Consumer<Cursor> {
    /** Rows are (overlay_mutation, largest_batch_id, collection_path, document_id). */
    override fun accept(row: Cursor) {
        lastBatchId[0] = row.getInt(1)
        lastCollectionPath[0] = row.getString(2)
        lastDocumentId[0] = row.getString(3)
        overlayCache.K(queue, results, row)
    }
}
