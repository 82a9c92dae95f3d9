// Stand-in for datatransport's SQLiteEventStore (R8-renamed internal of transport-runtime, not served).
package c4

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

class r_2(
    @JvmField val b: Clock,
    @JvmField val d: Config,
    private val database: SQLiteDatabase
) {
    fun interface Clock {
        fun a(): Long
    }

    /** [b] is the longest time an event is kept, in ms. */
    class Config(private val maxStorageAgeMs: Long) {
        fun b(): Long = maxStorageAgeMs
    }

    /** Dropped events per "transport/reason". */
    val dropped = HashMap<String, Int>()

    fun d(): SQLiteDatabase = database

    fun u(count: Int, reason: Y3.f_2, transportName: String) {
        val key = "$transportName/$reason"
        dropped[key] = (dropped[key] ?: 0) + count
    }

    companion object {
        @JvmStatic
        fun X(cursor: Cursor, function: B4.g_2): Any? =
            try {
                function.apply(cursor)
            } finally {
                cursor.close()
            }
    }
}
