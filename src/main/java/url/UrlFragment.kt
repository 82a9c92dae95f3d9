/*
 * Turns a UrlCode into one field, its text and two actions that hand the URL to the browser or to
 * a web search; for other codes, the overrides give null or an empty list.
 */
package url

import app.barcode.IntentLauncher
import app.base.CodeResultFragment
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.ItemCode

/**
 * URL; open it, search the web for it.
 */
open class UrlFragment(contentLayout: Int = R.layout.item_result_url, variant: Int = 6) :
    CodeResultFragment(contentLayout, variant) {

    override fun fields(code: ItemCode): List<String>? = (code as? ItemCode.UrlCode)?.run {
        listOf(url)
    }

    override fun actions(code: ItemCode): List<() -> Unit> = (code as? ItemCode.UrlCode)?.let {
        listOf(
            { IntentLauncher.openWeb(requireContext(), it.url) },
            { IntentLauncher.openWebSearch(requireContext(), it.url) }
        )
    }.orEmpty()

    override fun text(code: ItemCode): String? = (code as? ItemCode.UrlCode)?.run { url }
}
