/*
 * Gives the shared result screen a location code's two rows, one open-in-maps action and its text
 * form. For any other code type the rows and text are null and there are no actions.
 */
package location

import app.barcode.IntentLauncher
import app.base.CodeResultFragment
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.ItemCode

/**
 * Location: latitude and longitude; open in maps.
 */
open class LocationFragment(contentLayout: Int = R.layout.item_result_location, variant: Int = 2) :
    CodeResultFragment(contentLayout, variant) {

    override fun fields(code: ItemCode): List<String>? = (code as? ItemCode.LocationCode)?.run {
        listOf(latitude, longitude)
    }

    override fun actions(code: ItemCode): List<() -> Unit> = (code as? ItemCode.LocationCode)?.let {
        listOf(
            { IntentLauncher.openMap(requireContext(), it.latitude, it.longitude) }
        )
    }.orEmpty()

    /**
     * Joins the two values with a comma and no space, e.g. "48.85,2.35".
     */
    override fun text(code: ItemCode): String? = (code as? ItemCode.LocationCode)?.run { "$latitude,$longitude" }
}
