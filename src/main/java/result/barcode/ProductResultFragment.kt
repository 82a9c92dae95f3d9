/*
 * Uses BarcodeResultBaseFragment as it is, with both display hooks left empty.
 */
package result.barcode

import com.elnetra.featuremain.data.ItemCode

class ProductResultFragment : BarcodeResultBaseFragment() {
    override fun showItemCode(itemCode: ItemCode) {
    }

    override fun bindItemCode(itemCode: ItemCode) {
    }
}
