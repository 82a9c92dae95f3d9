/*
 * Runs one history-screen action chosen by kind: deleting the selection, refreshing or showing the
 * empty state for the selected tab, reloading, opening the date-range dialog, or asking for delete
 * confirmation. The confirm dialog's callback is a kind 0 runner, so confirming leads to deletion.
 */
package app.history

import androidx.fragment.app.commit

import kotlinx.coroutines.launch

import app.dialog.ConfirmDeleteDialog
import scopes.fragmentScope
import types.ListFilter

class HistoryActionRunner(val kind: Int, val fragment: HistoryPresenter) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                fragment.fragmentScope().launch {
                    fragment.deleteSelectedItems()
                }
            }
            1 -> {
                val tabPosition = fragment.binding.tabLayout.selectedTabPosition
                // If there is no tab at the selected position, nothing happens.
                val tab = fragment.tabState.tabAt(tabPosition) ?: return
                if (tab.hasItems) fragment.refreshHistory() else fragment.showEmptyState()
            }
            2 -> {
                fragment.refreshHistory()
            }
            3 -> {
                val tabType = fragment.tabState.tabCurrentType
                // Tab type 0 uses the scan timestamp, the scan list and the ONLY_SCANNED filter,
                // with favourites only; any other type uses the created ones.
                val timestampAndList = if (tabType == 0) {
                    fragment.historyViewModel.uiTimestamp.value to fragment.historyViewModel.scanList
                } else {
                    fragment.historyViewModel.createTimestamp.value to fragment.historyViewModel.createList
                }
                val timestamp = timestampAndList.first
                val list = timestampAndList.second
                val favoriteOnly = tabType == 0
                val filter = if (tabType == 0) ListFilter.ONLY_SCANNED else ListFilter.ONLY_CREATED
                ListTypeDialog().also {
                    it.timestamp = timestamp
                    it.items = list
                    it.isFavoriteOnly = favoriteOnly
                    it.filter = filter
                    // The selector gets the same tab type, so its choice of scan or create fields
                    // matches the values shown here.
                    it.onConfirm = HistoryDateRangeSelector(tabType, fragment)
                    it.show(fragment.childFragmentManager, ListTypeDialog::class.simpleName)
                }
            }
            else -> {
                // Any earlier dialog is dismissed first, with exceptions ignored, so mDialog only
                // ever keeps one confirm dialog.
                fragment.mDialog?.run {
                    try {
                        dismissAllowingStateLoss()
                    } catch (e: Exception) {
                        //no-ops
                    }
                    fragment.mDialog = null
                }
                val dialog = ConfirmDeleteDialog().also {
                    it.onConfirm = HistoryActionRunner(0, fragment)
                }
                // Stored so that the next call can dismiss it.
                fragment.mDialog = dialog
                // allowStateLoss lets the add go through after state is saved. The tag is
                // the dialog's class name.
                fragment.childFragmentManager.commit(allowStateLoss = true) {
                    add(
                        dialog,
                        ConfirmDeleteDialog::class.java.simpleName
                    )
                }
            }
        }
    }
}
