package pages

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.elnetra.featuremain.data.ItemCode
import com.elnetra.featuremain.ui.adapter.ItemCodeAdapter

/**
 * One tab of the history pager: its page fragment, the codes it lists and whether its list is in
 * selection mode.
 */
class ItemListPage(val fragment: Fragment) {
    @JvmField
    var items: List<ItemCode> = emptyList()

    /** The page list's own selection mode (off before the list exists). */
    var selectionMode: Boolean
        get() = adapter()?.selectionMode ?: false
        set(enabled) {
            adapter()?.selectionMode = enabled
        }

    val hasItems: Boolean get() = items.isNotEmpty()

    /** The page's list adapter, once its view exists. */
    fun adapter(): ItemCodeAdapter? = fragment.view?.let { findList(it) }?.adapter as? ItemCodeAdapter

    private fun findList(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
        return null
    }
}
