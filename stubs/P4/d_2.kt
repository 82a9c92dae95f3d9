// Stand-in for Firestore's IndexBackfiller (R8-renamed; Firestore is not served): what its document pass reads.
package P4

import Q4.b_2
import U4.h_2
import android.database.Cursor

/** [c] leads to the index manager, [d] to the local store, [e] is the documents budget per pass. */
class d_2(@JvmField val c: Ref<Ref<IndexManager>>, @JvmField val d: Ref<LocalStore>, @JvmField val e: Int) {
    class Ref<T>(@JvmField val b: T)

    /** The persistence the backfill pass runs its transaction on. */
    lateinit var persistence: M_2

    companion object {
        const val BACKFILL_DELAY_MS: Long = 60_000
    }

    class LocalStore(@JvmField val f: LocalDocumentsView)

    interface IndexManager {
        /** The next collection group to update, if any. */
        fun c(): String?

        fun d(collectionGroup: String): b_2

        fun e(documents: f_2.Documents)

        fun a(collectionGroup: String, offset: b_2)
    }

    /** [a] the remote document cache, [c] the overlay cache. */
    abstract class LocalDocumentsView(@JvmField val a: RemoteDocumentCache, @JvmField val c: OverlayCache) {
        abstract fun d(overlays: Map<Any?, Any?>, keys: Set<Any?>)

        abstract fun a(documents: Map<Any?, Any?>, overlays: Map<Any?, Any?>, existenceStateChanged: Set<Any?>): Map<Any?, Any?>
    }

    interface RemoteDocumentCache {
        fun f(collectionGroup: String, offset: b_2, limit: Int): MutableMap<Any?, Any?>

        fun e(key: Any?): Any?
    }

    /** [b] the persistence, [d] the user id. */
    abstract class OverlayCache(@JvmField val b: Any?, @JvmField val d: Any?) {
        abstract fun K(queue: h_2, overlays: MutableMap<Any?, Any?>, row: Cursor)
    }
}
