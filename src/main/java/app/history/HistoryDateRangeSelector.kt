/*
 * Callback of the date-range dialog. Kind 0 stores the chosen timestamp in the scan fields and
 * loads a SCAN page, and any other kind does the same for the create fields and a CREATE page.
 */
package app.history

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import types.ListFilter
import types.ScanType

class HistoryDateRangeSelector(val kind: Int, val fragment: HistoryPresenter) : Function3<Long, Boolean, ListFilter, Unit> {
    override fun invoke(timestamp: Long, isFavoriteOnly: Boolean, filter: ListFilter) {
        if (kind == 0) {
            fragment.historyViewModel.uiTimestamp.value = timestamp
            fragment.historyViewModel.lastScanTimestamp = timestamp
            val historyViewModel = fragment.historyViewModel
            // Launched in viewModelScope, so the load is tied to the view model's lifetime rather
            // than the fragment's.
            historyViewModel.viewModelScope.launch {
                historyViewModel.getHistoryPage(ScanType.SCAN)
            }
        } else {
            fragment.historyViewModel.createTimestamp.value = timestamp
            fragment.historyViewModel.lastCreateTimestamp = timestamp
            val historyViewModel = fragment.historyViewModel
            historyViewModel.viewModelScope.launch {
                historyViewModel.getHistoryPage(ScanType.CREATE)
            }
        }
    }
}
