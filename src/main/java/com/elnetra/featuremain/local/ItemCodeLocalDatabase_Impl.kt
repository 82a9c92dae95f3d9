/*
 * Supplies Room with the SQLite schema, the schema check and the DAO behind ItemCodeLocalDatabase.
 * createOpenDelegate describes schema version 1: it creates the item_codes table keyed by
 * raw_value and records an identity hash in room_master_table. On open it compares the live table
 * against the expected columns. The invalidation tracker watches item_codes, clearAllTables
 * empties it, and itemCodeDao hands out one ItemCodeDaoImpl per database instance, created on
 * first use.
 */
package com.elnetra.featuremain.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.itemcode.ItemCodeDao
import app.itemcode.ItemCodeDaoImpl

/**
 * The database Room opens for ItemCodeLocalDatabase (Room finds it by this name): schema version 1
 * with the one table item_codes, keyed by raw_value.
 */
class ItemCodeLocalDatabase_Impl : ItemCodeLocalDatabase() {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still share one DAO
     * bound to this database.
     */
    private val _itemCodeDao: Lazy<ItemCodeDao> = lazy {
        ItemCodeDaoImpl(this)
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        // The same identity hash is passed as both the current and the legacy hash. It is also the
        // value written to room_master_table below.
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {
            override fun createAllTables(connection: SQLiteConnection) {
                // Every column is NOT NULL and raw_value is the primary key, so two rows can never
                // share a raw_value. favorite, scan_code and date are stored as INTEGER.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `item_codes` (`raw_value` TEXT NOT NULL, `type` TEXT NOT NULL, `scan_code` INTEGER NOT NULL, `note_value` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `date` INTEGER NOT NULL, `json_data` TEXT NOT NULL, PRIMARY KEY(`raw_value`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Row 42 holds the hash; INSERT OR REPLACE keeps it a single row if this runs
                // again.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                // Only item_codes is dropped; room_master_table stays in place.
                connection.execSQL("DROP TABLE IF EXISTS `item_codes`")
            }

            override fun onCreate(connection: SQLiteConnection) {
            }

            override fun onOpen(connection: SQLiteConnection) {
                internalInitInvalidationTracker(connection)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val _columnsItemCodes: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // The fourth argument is the primary-key position. It is 1 for raw_value and 0 for
                // every other column, matching PRIMARY KEY(raw_value) in the CREATE statement.
                _columnsItemCodes.put("raw_value", TableInfo.Column("raw_value", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsItemCodes.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsItemCodes.put("scan_code", TableInfo.Column("scan_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsItemCodes.put("note_value", TableInfo.Column("note_value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsItemCodes.put("favorite", TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsItemCodes.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsItemCodes.put("json_data", TableInfo.Column("json_data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysItemCodes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesItemCodes: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoItemCodes = TableInfo("item_codes", _columnsItemCodes, _foreignKeysItemCodes, _indicesItemCodes)
                val _existingItemCodes: TableInfo = read(connection, "item_codes")
                // Any difference in column names, types, nullability or key position fails
                // validation. The message shows the expected and the found table side by side.
                if (!_infoItemCodes.equals(_existingItemCodes)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        "item_codes(app.itemcode.ItemCodeEntity).\n Expected:\n" + _infoItemCodes + "\n Found:\n" + _existingItemCodes
                    )
                }
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "item_codes")
    }

    override fun clearAllTables() {
        // false says the schema has no foreign keys, so Room need not defer foreign-key checks
        // while it deletes the item_codes rows.
        super.performClear(false, "item_codes")
    }

    override fun itemCodeDao(): ItemCodeDao = _itemCodeDao.value

    private companion object {
        const val IDENTITY_HASH = "52ab58078dd0637c8f341065548332b1"
    }
}
