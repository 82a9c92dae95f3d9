/*
 * createQuery gives a DELETE with one placeholder, and bind fills it from each entity's rawValue.
 */
package app.itemcode

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Deletes an ItemCodeEntity by its primary key, raw_value.
 */
class ItemCodeDeleteOrUpdateAdapter : EntityDeleteOrUpdateAdapter<ItemCodeEntity>() {
    override fun createQuery(): String = "DELETE FROM `item_codes` WHERE `raw_value` = ?"

    override fun bind(statement: SQLiteStatement, entity: ItemCodeEntity) {
        // SQLite parameter indexes start at 1.
        statement.bindText(1, entity.rawValue)
    }
}
