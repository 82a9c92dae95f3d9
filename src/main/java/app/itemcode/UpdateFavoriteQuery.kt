/*
 * Prepares the UPDATE on the connection it is given, binds the flag as 1 or 0 and then the raw
 * value, steps once, and closes the statement.
 */
package app.itemcode

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Sets the favorite flag of the row whose raw_value is rawValue.
 */
class UpdateFavoriteQuery(
    private val isFavorite: Boolean,
    private val rawValue: String?,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(_connection: SQLiteConnection) {
        val _stmt: SQLiteStatement = _connection.prepare("UPDATE item_codes SET favorite = ? WHERE raw_value = ?")
        try {
            val _tmp: Int = if (isFavorite) 1 else 0
            _stmt.bindLong(1, _tmp.toLong())
            // A null is bound as SQL NULL, and NULL = NULL is never true, so no row changes.
            if (rawValue == null) {
                _stmt.bindNull(2)
            } else {
                _stmt.bindText(2, rawValue)
            }
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
