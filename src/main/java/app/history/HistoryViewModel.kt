package app.history

import androidx.lifecycle.ViewModel
import com.elnetra.featuremain.data.ItemCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import repository.ItemCodeRepository
import types.ScanType
import viewmodel.UiResource

/**
 * The history screen's codes. uiState lists every stored code newer than its tab's time filter
 * (uiTimestamp for scanned codes, createTimestamp for created ones), sorted by SortItemsContinuation;
 * each page keeps its own share (listAll/listType scanned, items/selectedIds created).
 */
class HistoryViewModel(private val repository: ItemCodeRepository) : ViewModel() {

    /** The last list as stored, before sorting (SortItemsContinuation fills it). */
    @JvmField
    val allItems = ArrayList<ItemCode>()

    /** Oldest date the scanned / created tab shows; null or 0 shows all. */
    val uiTimestamp = MutableStateFlow<Long?>(null)
    val createTimestamp = MutableStateFlow<Long?>(null)
    var lastScanTimestamp = 0L
    var lastCreateTimestamp = 0L

    /** A pending filter reset: the next tab reload zeroes the selected tab's time filter. */
    @JvmField
    var resetRequested = false

    /** Selection mode carried from the tab being left to the tab being entered. */
    @JvmField
    var selectionMode = false

    /** The scanned page's codes and their distinct type ids. */
    var listAll: List<ItemCode> = emptyList()
    var listType: List<Long> = emptyList()

    /** The created page's codes and their distinct type ids. */
    var items: List<ItemCode> = emptyList()
    var selectedIds: List<Long> = emptyList()

    val scanList: List<ItemCode> get() = listAll
    val createList: List<ItemCode> get() = items

    /** How often a page reload was asked for; each one lists the codes again. */
    private val pageRequests = MutableStateFlow(0L)

    @Suppress("UNCHECKED_CAST")
    val uiState: Flow<UiResource> = combine(
        combine(repository.observeAll(), uiTimestamp, createTimestamp) { list, scanFrom, createFrom ->
            list.filter { it.date >= ((if (it.isScanCode) scanFrom else createFrom) ?: 0L) }
        },
        pageRequests,
        SortItemsContinuation(this, null) as suspend (List<ItemCode>, Long) -> UiResource
    )

    /** The same list, as the scanned page reads it. */
    val historyState: Flow<UiResource> get() = uiState

    /** Listing requests for the pages; nothing in the app sends one yet. */
    val scanType: Flow<scan.ScanType> = MutableSharedFlow()
    val scanTypeEvent: Flow<app.scan.ScanType> = MutableSharedFlow()

    /** Results of deleting codes: loading, then the number deleted (or the error). */
    val deleteState = MutableSharedFlow<UiResource>(extraBufferCapacity = 4)

    /** Lists the page of [type] again, with its current time filter. */
    suspend fun getHistoryPage(type: ScanType) {
        pageRequests.value = pageRequests.value + 1
    }

    /** Deletes [codes] from the database, reporting through deleteState. */
    suspend fun delete(codes: List<ItemCode>) {
        deleteState.emit(UiResource.LoadingState())
        try {
            codes.forEach { repository.delete(it.rawValue) }
            deleteState.emit(UiResource.SuccessState(codes.size.toString()))
        } catch (e: Exception) {
            deleteState.emit(UiResource.ErrorState(e.message))
        }
    }
}
