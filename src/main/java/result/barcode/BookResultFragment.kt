/*
 * Concrete ResultBarcodeFragment whose showItemCode and showItemDetails hooks do nothing.
 */
package result.barcode

import com.elnetra.featuremain.data.ItemCode

class BookResultFragment : ResultBarcodeFragment() {
    override fun showItemCode(itemCode: ItemCode) {
    }

    override fun showItemDetails(itemCode: ItemCode) {
    }
}
