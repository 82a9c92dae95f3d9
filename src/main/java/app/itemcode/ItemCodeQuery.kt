/*
 * Wraps three jobs in one function object so the DAO can hand it to performBlocking as the block.
 * Kinds 0 and 1 take a SQLiteConnection, and each call prepares, binds and closes its own
 * statement. Any other kind takes a String instead. A delete returns null, a read returns the
 * entity or null, and the string kind returns the merged text.
 */
package app.itemcode

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * kind selects the action. Kind 0 deletes and kind 1 reads rows whose raw_value equals argument.
 * Any other kind combines argument with the string it is given.
 */
class ItemCodeQuery(private val argument: String?, private val kind: Int) : Function1<Any?, Any?> {
    /**
     * The parameter's type depends on kind, so passing a String to kind 0 or 1, or a connection to
     * another kind, throws ClassCastException.
     */
    override fun invoke(it: Any?): Any? {
          when (kind) {
            0 -> {
                val _connection = it as SQLiteConnection
                // An exact match, so a value holding % or _ or differing in case deletes only its
                // own row.
                val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM item_codes WHERE raw_value = ?")
                try {
                    if (argument == null) {
                        // = NULL is never true, so a null argument matches no row.
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindText(1, argument)
                    }
                    // One step runs the whole delete; matching no row is not an error.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return null
            }
            1 -> {
                val _connection = it as SQLiteConnection
                // Only the first matching row is read, because step is called once below.
                val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM item_codes WHERE raw_value = ?")
                try {
                    // A null argument binds NULL, so nothing matches and the result is null.
                    if (argument == null) {
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindText(1, argument)
                    }
                    val _columnIndexOfRawValue: Int = getColumnIndexOrThrow(_stmt, "raw_value")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfScanCode: Int = getColumnIndexOrThrow(_stmt, "scan_code")
                    val _columnIndexOfNoteValue: Int = getColumnIndexOrThrow(_stmt, "note_value")
                    val _columnIndexOfFavorite: Int = getColumnIndexOrThrow(_stmt, "favorite")
                    val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
                    val _columnIndexOfJsonData: Int = getColumnIndexOrThrow(_stmt, "json_data")
                    // No matching row gives null and skips all reads; otherwise the current row is
                    // decoded.
                    val _result: ItemCodeEntity? = if (_stmt.step()) {
                        // Unlike observeAll, NULL text is kept as null here, so the non-null
                        // assertions in the constructor call decide what happens.
                        val _tmpRawValue: String?
                        if (_stmt.isNull(_columnIndexOfRawValue)) {
                            _tmpRawValue = null
                        } else {
                            _tmpRawValue = _stmt.getText(_columnIndexOfRawValue)
                        }
                        val _tmpType: String?
                        if (_stmt.isNull(_columnIndexOfType)) {
                            _tmpType = null
                        } else {
                            _tmpType = _stmt.getText(_columnIndexOfType)
                        }
                        val _tmpScanCode: Boolean
                        val _tmp: Int = _stmt.getLong(_columnIndexOfScanCode).toInt()
                        _tmpScanCode = _tmp != 0
                        val _tmpNoteValue: String?
                        if (_stmt.isNull(_columnIndexOfNoteValue)) {
                            _tmpNoteValue = null
                        } else {
                            _tmpNoteValue = _stmt.getText(_columnIndexOfNoteValue)
                        }
                        val _tmpFavorite: Boolean
                        val _tmp_1: Int = _stmt.getLong(_columnIndexOfFavorite).toInt()
                        _tmpFavorite = _tmp_1 != 0
                        val _tmpDate: Long
                        _tmpDate = _stmt.getLong(_columnIndexOfDate)
                        val _tmpJsonData: String?
                        if (_stmt.isNull(_columnIndexOfJsonData)) {
                            _tmpJsonData = null
                        } else {
                            _tmpJsonData = _stmt.getText(_columnIndexOfJsonData)
                        }
                        // A NULL raw_value, type, note_value or json_data makes the matching !!
                        // throw NullPointerException rather than yield an empty string.
                        ItemCodeEntity(_tmpRawValue!!, _tmpType!!, _tmpScanCode, _tmpNoteValue!!, _tmpFavorite, _tmpDate, _tmpJsonData!!)
                    } else {
                        null
                    }
                    return _result
                } finally {
                    // Runs after _result is computed but before the return completes, so the
                    // statement is closed even when decoding throws.
                    _stmt.close()
                }
            }
            else -> {
                var fieldName = it as String
                // argument must be non-null on this path. When the string is blank, it is
                // replaced by argument only if argument is strictly longer, and on equal length
                // the string is kept. Otherwise argument is prepended.
                if (fieldName.isBlank()) {
                    // With argument "ab", an empty string (length 0) becomes "ab", while "   "
                    // (length 3) stays unchanged.
                    if (fieldName.length < argument!!.length) {
                        fieldName = argument
                    }
                } else {
                    // With argument "ab", "x" becomes "abx"; a null argument here gives "nullx",
                    // because Kotlin's nullable string concatenation prints null.
                    fieldName = argument + fieldName
                }
                return fieldName
            }
        }
    }
}
