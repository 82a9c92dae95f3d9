/*
 * Holds one item_codes row; only favorite is mutable.
 */
package app.itemcode

data class ItemCodeEntity(
    val rawValue: String,
    val type: String,
    val scanCode: Boolean,
    val noteValue: String,
    var favorite: Boolean,
    val date: Long,
    val jsonData: String,
    )
