package com.elnetra.featuremain.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.elnetra.featuremain.data.ItemCode
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.settings.AppPreferences
import barcode.TextPair
import app.config.RemoteConfigRepository
import repository.ItemCodeRepository
import scan.BarCodeResult
import app.viewmodel.ResultConstants
import viewmodel.UiResource
import javax.inject.Inject
import navigation.NavigationEvent
import screens.ScreenType

@HiltViewModel
class MainViewModel @Inject constructor(
    handle: SavedStateHandle,
    remoteConfigRepository: RemoteConfigRepository,
    private val appPreferences: AppPreferences,
    private val itemCodeRepository: ItemCodeRepository
) : ResultConstants(remoteConfigRepository, handle) {

    /**
     * Restored from SavedStateHandle after process recreation, or 0 when absent. The init block
     * writes it back through stateStore.
     */
    val initialBottomBarPosition =
        handle.get<Int>(KEY_CURRENT_BOTTOM_BAR) ?: 0

    init {
        stateStore.put(initialBottomBarPosition, KEY_CURRENT_BOTTOM_BAR)
    }

    override fun onBackPressed() {
        sendEvent(MainEvent.Back)
    }

    private val _bottomBarPosition = MutableSharedFlow<Int>()
    val bottomBarPosition: SharedFlow<Int> = _bottomBarPosition.asSharedFlow()

    /** A contact picked on a create form (number, name), for the form that asked. */
    val textPairs = MutableSharedFlow<TextPair>(extraBufferCapacity = 1)

    /** The event form's typed times while its all-day box replaced them. */
    var savedStartTime: String? = null
    var savedEndTime: String? = null

    private val _uiState = MutableStateFlow<UiResource>(UiResource.LoadingState())
    val uiState = _uiState.asStateFlow()

    /** Where a screen posts the code to show next (getCurrentCode reads it). */
    val itemCodeState: MutableStateFlow<UiResource> get() = _uiState

    val history = mutableListOf<ItemCode>()

    /** Back to the home scanner, dropping the screens above it. */
    fun backToHome() = sendEvent(MainEvent.BatchScan)

    /**
     * Returns the data of the last success state. Any other state gives ItemCode.Unknown, and
     * success data that is not an ItemCode throws ClassCastException.
     */
    fun getCurrentCode(): ItemCode {
        return when (val state = _uiState.value) {
            is UiResource.SuccessState<*> -> {
                state.data as ItemCode
            }

            else -> {
                ItemCode.Unknown()
            }
        }
    }

    /**
     * uiState becomes a success state only after the repository save returns. If the save throws,
     * the previous state stays.
     */
    suspend fun saveItemCode(itemCode: ItemCode) {
        val result = itemCodeRepository.save(itemCode = itemCode)
        _uiState.value = UiResource.SuccessState(result)
    }

    private val _codeState =
        MutableStateFlow<UiResource>(UiResource.LoadingState())
    val codeState = _codeState.asStateFlow()

    /**
     * Batch scan: saves the code and puts it last in this batch's list (a code already listed
     * moves there); codeState then carries the list.
     */
    suspend fun saveBatchCode(itemCode: ItemCode) {
        saveItemCode(itemCode)
        val batch = synchronized(history) {
            history.removeAll { it.rawValue == itemCode.rawValue }
            history.add(itemCode)
            history.toList()
        }
        _codeState.value = UiResource.SuccessState(batch)
    }

    /** Batch scan switched off: the batch's list is emptied. */
    fun clearBatch() {
        synchronized(history) { history.clear() }
        _codeState.value = UiResource.SuccessState(emptyList<ItemCode>())
    }

    /** Makes [itemCode] the current code (the one a result screen shows), without saving it. */
    fun showCode(itemCode: ItemCode) {
        _uiState.value = UiResource.SuccessState(itemCode)
    }

    private val _scanState = MutableStateFlow<BarCodeResult>(
        BarCodeResult.ScanEventSaved
    )
    val scanState = _scanState.asStateFlow()

    /** The last code image drawn: saved, or failed (QRCodeGenerator). */
    fun setScanState(result: BarCodeResult) {
        _scanState.value = result
    }

    var isProcessing = false

    // Batch (continuous) scan and torch state of the home screen.
    var isContinuousScan = false
    var isTorchOnFlashNavigateResult = false

    val currentCode: ItemCode @JvmName("currentCodeValue") get() = getCurrentCode()

    // A scan result opens in the scan state and comes from the state the event names; other
    // screens open in the state the event names and come from its barcodeType.
    fun navigate(event: NavigationEvent) {
        sendEvent(
            if (event.screen == ScreenType.RESULT_SCAN) MainEvent.ScanResultEvent(BarcodeResultState.BarcodeResultStateScan, event.codeType)
            else MainEvent.ScanResultEvent(event.codeType, event.barcodeType)
        )
    }

    /**
     * Flips the code's favourite flag and saves it; the callback then gets the new flag. Both are
     * cancelled with viewModelScope.
     */
    fun processItemCode(itemCode: ItemCode, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            itemCode.isFavorite = !itemCode.isFavorite
            saveItemCode(itemCode)
            callback(itemCode.isFavorite)
        }
    }

    /**
     * Reading either property before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var codeText: String
    lateinit var codeFormat: String
    var codeId = 0L
    var isSaved = false
    var isCreated = false

    /**
     * An empty string means no share is pending; onResume checks this with isNotEmpty.
     */
    var pendingSharedUri: String = ""
    var pendingSelection: BarcodeResultState = BarcodeResultState.BarcodeResultStateNone
    private val _badgeCount = MutableSharedFlow<Long>()
    val badgeCount = _badgeCount.asSharedFlow()

    private val _detailCode = MutableSharedFlow<ItemCode>(replay = 1)
    /** The stored version of the code a result screen shows, after getDetailCode or updateCode. */
    val detailCode: SharedFlow<ItemCode> = _detailCode.asSharedFlow()

    /**
     * Loads the stored code with this raw value into detailCode; nothing is sent when none is
     * stored.
     */
    fun getDetailCode(rawValue: String) {
        viewModelScope.launch {
            itemCodeRepository.find(rawValue)?.let { _detailCode.emit(it) }
        }
    }

    /**
     * Stores the code's favourite flag, then sends the code to detailCode.
     */
    fun updateCode(itemCode: ItemCode) {
        viewModelScope.launch {
            itemCodeRepository.setFavorite(itemCode.rawValue, itemCode.isFavorite)
            _detailCode.emit(itemCode)
        }
    }

    /**
     * A code from history is to be shown: its result screen opens in the history state, with the
     * origin the result screens read as history (None, their "back_result_code_to_history" route).
     */
    fun setBarcodeState(state: barcode.BarcodeState) {
        sendEvent(MainEvent.ScanResultEvent(BarcodeResultState.BarcodeResultStateHistory, BarcodeResultState.BarcodeResultStateNone))
    }

    companion object {
        const val KEY_CURRENT_BOTTOM_BAR = "key_current_bottom_bar_position"
    }
}
