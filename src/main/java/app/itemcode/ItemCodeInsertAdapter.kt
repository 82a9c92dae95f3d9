package app.itemcode

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Binds an ItemCodeEntity to the seven parameters of the item_codes insert, in column order.
 */
class ItemCodeInsertAdapter : EntityInsertAdapter<ItemCodeEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `item_codes` (`raw_value`,`type`,`scan_code`,`note_value`,`favorite`,`date`,`json_data`) VALUES (?,?,?,?,?,?,?)"

    // Public so that the insert block can bind a statement it prepared itself.
    public override fun bind(statement: SQLiteStatement, entity: ItemCodeEntity) {
        statement.bindText(1, entity.rawValue)
        statement.bindText(2, entity.type)
        val _tmp: Int = if (entity.scanCode) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        statement.bindText(4, entity.noteValue)
        val _tmp_1: Int = if (entity.favorite) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        statement.bindLong(6, entity.date)
        statement.bindText(7, entity.jsonData)
    }
}
