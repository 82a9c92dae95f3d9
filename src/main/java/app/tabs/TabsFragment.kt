package app.tabs

import com.elnetra.base.customviews.ToolbarLayout
import com.google.android.material.tabs.TabLayout

/** A base-module tabbed selection screen this app does not ship (DialogClickListener's default kind). */
interface TabsFragment {
    val binding: Binding
    val pagerAdapter: PagerAdapter

    interface Binding {
        val toolbar: ToolbarLayout
        val tabLayout: TabLayout
    }

    interface PagerAdapter {
        fun getFragment(position: Int): Page?
    }

    interface Page {
        fun setSelectAll(selectAll: Boolean)
    }
}
