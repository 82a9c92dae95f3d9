// Stand-in for Firestore's SQLitePersistence (R8-renamed; Firestore is not served): queries with bound arguments.
package P4

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import androidx.core.util.Consumer

class M_2(private val db: SQLiteDatabase) {
    fun n(sql: String): Query = Query(db, sql)

    fun query(sql: String): Query = n(sql)

    fun execute(sql: String, vararg args: Any?) = db.execSQL(sql, args)

    /** Runs [body] in one transaction and returns what it gives. */
    fun runTransaction(action: String, body: U4.r_2): Any? {
        // Here action is never used; SQLitePersistence also logs it and tells its reference
        // delegate when the transaction starts and commits.
        db.beginTransaction()
        try {
            val result = body.get()
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }

    fun getIndexManager(user: model.User): IndexManager = IndexManager(user)

    fun getMutationQueue(user: model.User, indexManager: IndexManager): MutationQueue = MutationQueue(this, user)

    fun getDocumentOverlayCache(user: model.User): OverlayCache = OverlayCache(this, user)

    val remoteDocumentCache: RemoteDocumentCache get() = RemoteDocumentCache(this)

    class IndexManager(val user: model.User)

    /** The user's queued writes: each batch with the document paths it touches. */
    class MutationQueue(private val persistence: M_2, private val user: model.User) {
        // SQLiteMutationQueue decodes each stored batch's mutations; this stub builds each batch
        // only from its id and the paths in document_mutations.
        fun getAllMutationBatches(): List<mutation.MutationBatch> {
            val keysByBatch = LinkedHashMap<Int, MutableSet<model.DocumentKey>>()
            persistence.query("SELECT batch_id FROM mutations WHERE uid = ? ORDER BY batch_id").i(user.uid)
                .forEach { row -> keysByBatch[row.getInt(0)] = LinkedHashSet() }
            persistence.query("SELECT batch_id, path FROM document_mutations WHERE uid = ?").i(user.uid)
                .forEach { row -> keysByBatch[row.getInt(0)]?.add(model.DocumentKey(row.getString(1))) }
            return ArrayList(keysByBatch.map { (id, keys) -> mutation.MutationBatch(id, keys) })
        }
    }

    class OverlayCache(val persistence: M_2, val user: model.User)

    /** Stored documents' contents by key. */
    class RemoteDocumentCache(private val persistence: M_2) {
        /**
         * A missing key maps to null bytes here, where SQLiteRemoteDocumentCache gives an invalid
         * document for it and decodes the rest.
         */
        fun getAll(keys: Set<model.DocumentKey>): Map<model.DocumentKey, ByteArray?> = keys.associateWith { key ->
            var contents: ByteArray? = null
            persistence.query("SELECT contents FROM remote_documents WHERE path = ?").i(key.path)
                .forEach { row -> contents = row.getBlob(0) }
            contents
        }
    }

    class Query(private val db: SQLiteDatabase, private val sql: String) {
        private var args: Array<out Any?> = emptyArray()

        fun i(vararg args: Any?): Query {
            this.args = args
            return this
        }

        /** Runs the query and hands each row to [consumer]; returns the row count. */
        fun t(consumer: Consumer<Cursor>): Int {
            var rows = 0
            R().use { cursor ->
                while (cursor.moveToNext()) {
                    rows++
                    consumer.accept(cursor)
                }
            }
            return rows
        }

        fun forEach(consumer: Consumer<Cursor>): Int = t(consumer)

        fun startQuery(): Cursor = R()

        fun R(): Cursor = db.rawQueryWithFactory({ _, driver, table, query ->
            args.forEachIndexed { index, arg ->
                val position = index + 1
                when (arg) {
                    null -> query.bindNull(position)
                    is String -> query.bindString(position, arg)
                    is Int -> query.bindLong(position, arg.toLong())
                    is Long -> query.bindLong(position, arg)
                    is Double -> query.bindDouble(position, arg)
                    is ByteArray -> query.bindBlob(position, arg)
                    else -> throw IllegalArgumentException("Unknown argument $arg of type ${arg.javaClass}")
                }
            }
            SQLiteCursor(driver, table, query)
        }, sql, null, "")
    }
}
