package app.itemcode

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * Access to the item_codes table. ItemCodeDaoImpl carries the statements; raw values are matched
 * exactly.
 */
@Dao
abstract class ItemCodeDao {

    @Query("SELECT * FROM item_codes")
    abstract fun observeAll(): Flow<List<ItemCodeEntity>>

    @Query("SELECT * FROM item_codes WHERE raw_value = :rawValue")
    abstract fun findByRawValue(rawValue: String?): ItemCodeEntity?

    @Query("DELETE FROM item_codes WHERE raw_value = :rawValue")
    abstract fun deleteByRawValue(rawValue: String?)

    @Query("UPDATE item_codes SET favorite = :isFavorite WHERE raw_value = :rawValue")
    abstract fun updateFavorite(rawValue: String?, isFavorite: Boolean)

    /**
     * Writes the row, replacing the one with the same raw value. Returns its rowid, or -1 when
     * nothing was written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(itemCode: ItemCodeEntity): Long
}
