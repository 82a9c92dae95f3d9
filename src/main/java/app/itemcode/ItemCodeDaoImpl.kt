/*
 * Implements the item_codes DAO on a Room database. observeAll returns a Flow that reruns a
 * full-table query when item_codes is written. The lookup, delete and favorite update block the
 * caller's thread, passing ItemCodeQuery or UpdateFavoriteQuery objects to performBlocking as the
 * block. insert suspends while insertionAdapter writes the row in a write transaction.
 */
package app.itemcode

import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.elnetra.featuremain.local.ItemCodeLocalDatabase_Impl
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
internal class ItemCodeDaoImpl(
    private val database: ItemCodeLocalDatabase_Impl,
) : ItemCodeDao() {
    /**
     * Public so that ItemCodeTask kind 0 can call its bind to fill the seven placeholders of the
     * INSERT OR REPLACE statement; insert reaches it through insertAndReturnId.
     */
    val insertionAdapter: ItemCodeInsertAdapter = ItemCodeInsertAdapter()

    init {
        ItemCodeDeleteOrUpdateAdapter()
        ItemCodeDeleteOrUpdateAdapter()
    }

    override fun observeAll(): Flow<List<ItemCodeEntity>> {
        val _sql: String = "SELECT * FROM item_codes"
        // Listing item_codes in tableNames is what makes the flow query again after a write to
        // that table; each run reads inside a transaction.
        return createFlow(
            db = database,
            inTransaction = true,
            tableNames = arrayOf("item_codes")
        ) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Columns are found by name once, before the loop, so the order SELECT * returns
                // them in does not matter; a missing column throws here instead of yielding wrong
                // data.
                val _columnIndexOfRawValue: Int = getColumnIndexOrThrow(_stmt, "raw_value")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfScanCode: Int = getColumnIndexOrThrow(_stmt, "scan_code")
                val _columnIndexOfNoteValue: Int = getColumnIndexOrThrow(_stmt, "note_value")
                val _columnIndexOfFavorite: Int = getColumnIndexOrThrow(_stmt, "favorite")
                val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
                val _columnIndexOfJsonData: Int = getColumnIndexOrThrow(_stmt, "json_data")
                val _result: MutableList<ItemCodeEntity> = mutableListOf<ItemCodeEntity>()
                while (_stmt.step()) {
                    val _item: ItemCodeEntity
                    val _tmpRawValue: String
                    // A NULL text column becomes an empty string here, whereas findByRawValue
                    // throws on the same row.
                    if (_stmt.isNull(_columnIndexOfRawValue)) {
                        _tmpRawValue = ""
                    } else {
                        _tmpRawValue = _stmt.getText(_columnIndexOfRawValue)
                    }
                    val _tmpType: String
                    if (_stmt.isNull(_columnIndexOfType)) {
                        _tmpType = ""
                    } else {
                        _tmpType = _stmt.getText(_columnIndexOfType)
                    }
                    val _tmpScanCode: Boolean
                    val _tmp: Int
                    // Booleans are stored as integers and any nonzero value reads as true, so 2
                    // gives true and 0 gives false.
                    _tmp = _stmt.getLong(_columnIndexOfScanCode).toInt()
                    _tmpScanCode = _tmp != 0
                    val _tmpNoteValue: String
                    if (_stmt.isNull(_columnIndexOfNoteValue)) {
                        _tmpNoteValue = ""
                    } else {
                        _tmpNoteValue = _stmt.getText(_columnIndexOfNoteValue)
                    }
                    val _tmpFavorite: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfFavorite).toInt()
                    _tmpFavorite = _tmp_1 != 0
                    val _tmpDate: Long
                    _tmpDate = _stmt.getLong(_columnIndexOfDate)
                    val _tmpJsonData: String
                    if (_stmt.isNull(_columnIndexOfJsonData)) {
                        _tmpJsonData = ""
                    } else {
                        _tmpJsonData = _stmt.getText(_columnIndexOfJsonData)
                    }
                    _item = ItemCodeEntity(
                        rawValue = _tmpRawValue,
                        type = _tmpType,
                        scanCode = _tmpScanCode,
                        noteValue = _tmpNoteValue,
                        favorite = _tmpFavorite,
                        date = _tmpDate,
                        jsonData = _tmpJsonData
                    )
                    _result.add(_item)
                }
                // An empty table gives an empty list, not null.
                _result
            } finally {
                // Runs even when a column lookup throws, so the statement is closed on every path.
                _stmt.close()
            }
        }
    }

    /**
     * Blocks the calling thread. Returns the row whose raw value is rawValue, or null when there is
     * none.
     */
    override fun findByRawValue(rawValue: String?): ItemCodeEntity? {
        // Kind 1 selects the read path of ItemCodeQuery; its untyped result is cast back to the
        // nullable entity.
        val _func = ItemCodeQuery(rawValue, 1)
        return performBlocking(
            db = database,
            isReadOnly = true,
            inTransaction = false,
            block = _func
        ) as ItemCodeEntity?
    }

    /**
     * Runs in a write transaction and removes the row whose raw value is rawValue.
     */
    override fun deleteByRawValue(rawValue: String?) {
        // Kind 0 selects the delete path, and its null result is discarded.
        val _func = ItemCodeQuery(rawValue, 0)
        performBlocking(
            db = database,
            isReadOnly = false,
            inTransaction = true,
            block = _func
        )
    }

    override fun updateFavorite(rawValue: String?, isFavorite: Boolean) {
        val _func = UpdateFavoriteQuery(isFavorite, rawValue)
        performBlocking(
            db = database,
            isReadOnly = false,
            inTransaction = true,
            block = _func
        )
    }

    /**
     * Suspends while the insert runs in a write transaction. OR REPLACE overwrites the row with
     * the same raw value; the result is the rowid, or -1 when nothing was written.
     */
    override suspend fun insert(itemCode: ItemCodeEntity): Long {
        // The lambda receives the connection Room opened for the transaction and passes it on, so
        // the insert and its row id are read on that same connection.
        return performSuspending(
            db = database,
            isReadOnly = false,
            inTransaction = true
        ) { _connection: SQLiteConnection ->
            insertionAdapter.insertAndReturnId(_connection, itemCode)
        }
    }
}
