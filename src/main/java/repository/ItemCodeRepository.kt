package repository

import app.itemcode.ItemCodeDao
import app.itemcode.ItemCodeEntity
import com.elnetra.featuremain.data.ItemCode
import com.elnetra.featuremain.data.ItemCode.Companion.decode
import com.elnetra.featuremain.data.ItemCode.Companion.encode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The stored codes. One row per raw value: the columns the list filters and sorts on, and the
 * whole item as its encoded text (json_data).
 */
class ItemCodeRepository(private val itemCodeDao: ItemCodeDao) {

    /**
     * Stores the item, replacing a stored one with the same raw value, and returns it.
     */
    suspend fun save(itemCode: ItemCode): ItemCode {
        itemCodeDao.insert(itemCode.toEntity())
        return itemCode
    }

    /**
     * Every stored item, again after each change. A row whose text no longer decodes is left out.
     */
    fun observeAll(): Flow<List<ItemCode>> =
        itemCodeDao.observeAll().map { rows -> rows.mapNotNull { it.toItemCode() } }

    suspend fun find(rawValue: String): ItemCode? = withContext(Dispatchers.IO) {
        itemCodeDao.findByRawValue(rawValue)?.toItemCode()
    }

    suspend fun delete(rawValue: String) = withContext(Dispatchers.IO) {
        itemCodeDao.deleteByRawValue(rawValue)
    }

    suspend fun setFavorite(rawValue: String, isFavorite: Boolean) = withContext(Dispatchers.IO) {
        itemCodeDao.updateFavorite(rawValue, isFavorite)
    }

    private fun ItemCode.toEntity() = ItemCodeEntity(
        rawValue = rawValue,
        type = valueType.id.toString(),
        scanCode = isScanCode,
        noteValue = noteValue,
        favorite = isFavorite,
        date = date,
        jsonData = encode()
    )

    /**
     * The favorite column is the one that changes after saving, so it wins over the encoded flag.
     */
    private fun ItemCodeEntity.toItemCode(): ItemCode? =
        jsonData.decode()?.also { it.isFavorite = favorite }
}
