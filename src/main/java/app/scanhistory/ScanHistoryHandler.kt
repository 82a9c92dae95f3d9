/*
 * Serves the fragment's callbacks, each instance by its kind. Kind 0 filters a successful history
 * result to scan codes, stores them and their distinct value type ids in HistoryViewModel, toggles
 * the empty layout and submits the list. The other kinds reload from the presenter on SCAN, hide
 * the presenter, launch a load in its lifecycle scope, report selection, or hand an item to
 * MainViewModel. Each payload is cast without a check, so a payload of the wrong type throws
 * ClassCastException.
 */
package app.scanhistory

import app.coroutines.lifecycleScopeOf
import extensions.setVisible
import app.history.ItemCodeLoadCoroutine
import app.scan.ScanType
import viewmodel.UiResource.SuccessState
import viewmodel.UiResource
import com.elnetra.featuremain.data.ItemCode
import kotlinx.coroutines.launch

// The kind selects which of the fragment's callbacks this instance serves.
class ScanHistoryHandler(
    private val owner: ScanHistoryFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        with(owner) {
            when (kind) {
                0 -> {
                    val uiResource = value as UiResource
                    // Any other UiResource leaves the list and the empty layout as they are.
                    if (uiResource is SuccessState<*>) {
                        @Suppress("UNCHECKED_CAST")
                        val resultData = (uiResource.data as Iterable<ItemCode>).filter { it.isScanCode }
                        historyViewModel.listAll = resultData
                        historyViewModel.listType =
                            resultData.map { it.valueType.id }
                                .distinct()

                        binding.layoutEmpty.setVisible(resultData.isEmpty())
                        // A new mutable copy is submitted, so the adapter's list is a different
                        // object from listAll.
                        itemCodeAdapter.submitList(resultData.toMutableList())
                    }
                }

                1 -> {
                    when (value as ScanType) {
                        ScanType.SCAN -> {
                            itemCodeAdapter.submitList(scanParent?.currentItems())
                        }

                        // Gallery events change nothing here.
                        ScanType.GALLERY -> Unit
                    }
                }

                2 -> {
                    value as ItemCode
                    // Taps in select mode leave the presenter showing.
                    if (!itemCodeAdapter.inSelectMode) {
                        scanParent?.onHide()
                    }
                }

                3 -> {
                    val itemCode = value as ItemCode
                    scanParent?.let { parent ->
                        lifecycleScopeOf(parent).launch(block = ItemCodeLoadCoroutine(itemCode, parent, screenType, null))
                    }
                }

                4 -> {
                    @Suppress("UNCHECKED_CAST")
                    val selectedFiles = value as List<ItemCode>
                    scanParent?.onSelectionChanged(selectedFiles)
                }

                else -> {
                    val itemCode = value as ItemCode
                    // Kind 5 and any unknown kind end here; the completion callback does nothing.
                    mainViewModel.processItemCode(itemCode) { }
                }
            }
        }
    }
}
