// Stand-in for Firestore's SQLitePersistence (R8-renamed; Firestore is not served): queries with bound arguments.
package P4

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import androidx.core.util.Consumer

class M_2(private val db: SQLiteDatabase) {
    fun n(sql: String): Query = Query(db, sql)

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
