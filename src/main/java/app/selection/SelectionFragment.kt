package app.selection

import com.elnetra.base.customviews.ToolbarLayout

/** A base-module selection screen this app does not ship: its select-all toolbar icon (DialogClickListener kind 3). */
interface SelectionFragment {
    val binding: Binding
    val selectionViewModel: SelectionViewModel

    interface Binding {
        val toolbar: ToolbarLayout
    }

    interface SelectionViewModel {
        fun setSelectAll(selectAll: Boolean)
    }
}
