package app.history

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.scanhistory.ScanHistoryScreen
import featuremain.createhistory.CreateHistoryScreen
import pages.ItemListPage

/**
 * The history pager's two pages: 0 scanned codes (ScanHistoryScreen), 1 created codes
 * (CreateHistoryScreen). Each page is tied to the history screen when it is made. A page's
 * ItemListPage carries the codes it lists now and its selection mode.
 */
class HistoryTabAdapter(private val presenter: HistoryPresenter) : FragmentStateAdapter(presenter) {

    @JvmField
    var selectedPosition: Int = 0

    private val pages = HashMap<Int, ItemListPage>()

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        val fragment = if (position == 0) {
            ScanHistoryScreen().also { it.scanParent = presenter }
        } else {
            CreateHistoryScreen().also { it.presenter = presenter }
        }
        pages[position] = ItemListPage(fragment)
        return fragment
    }

    /** The page at [position] with the codes it lists now, or null before it is made. */
    fun getPage(position: Int): ItemListPage? = pages[position]?.also {
        it.items = if (position == 0) presenter.historyViewModel.listAll else presenter.historyViewModel.items
    }

    /** The tab at [position] (tabState's name for a page). */
    fun tabAt(position: Int): ItemListPage? = getPage(position)

    /** 0 while the scanned tab is selected, 1 for the created tab. */
    val tabCurrentType: Int get() = selectedPosition
}
