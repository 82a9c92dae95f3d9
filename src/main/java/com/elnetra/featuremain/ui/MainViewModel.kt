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
import remoteconfig.RemoteConfigRepository
import repository.ItemCodeRepository
import result.ResultOrigin
import scan.BarCodeResult
import viewmodel.ResultConstants
import viewmodel.UiResource
import javax.inject.Inject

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

    private val _uiState = MutableStateFlow<UiResource>(UiResource.LoadingState())
    val uiState = _uiState.asStateFlow()

    val history = mutableListOf<ItemCode>()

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

    private val _scanState = MutableStateFlow<BarCodeResult>(
        BarCodeResult.ScanEventSaved
    )
    val scanState = _scanState.asStateFlow()

    var isProcessing = false

    /**
     * The callback runs after the save completes, with the view model as receiver. Both are
     * cancelled with viewModelScope.
     */
    fun processItemCode(itemCode: ItemCode, callback: MainViewModel.() -> Unit) {
        viewModelScope.launch {
            saveItemCode(itemCode)
            callback(this@MainViewModel)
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
    var pendingSelection: ResultOrigin = ResultOrigin.Default
    private val _badgeCount = MutableSharedFlow<Long>()
    val badgeCount = _badgeCount.asSharedFlow()

    companion object {
        const val KEY_CURRENT_BOTTOM_BAR = "key_current_bottom_bar_position"
    }
}
