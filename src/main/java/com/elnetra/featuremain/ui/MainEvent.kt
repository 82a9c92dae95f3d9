/*
 * The main screen's events as a closed hierarchy: objects for plain navigation and actions, data
 * classes where an event needs a payload.
 */
package com.elnetra.featuremain.ui


sealed class MainEvent {
    object Init : MainEvent()
    object ResultList : MainEvent()
    object OpenHelp : MainEvent()
    object Restart : MainEvent()
    object OpenInfo : MainEvent()
    object ScanScreen : MainEvent()
    object BatchScan : MainEvent()
    object QrCreate : MainEvent()
    object Back : MainEvent()
    object OpenPolicy : MainEvent()
    object OpenQrCreateScreen : MainEvent()
    object OpenBatchResult : MainEvent()
    /**
     * Both fields are BarcodeResultState values: the state of the result and the state it was
     * reached from.
     */
    data class ScanResultEvent(val state: BarcodeResultState, val origin: BarcodeResultState) : MainEvent()
    /**
     * typeId is a Long, like the CodeType ids that CustomCodeFragment compares against.
     */
    data class OpenCodeTypeEvent(val typeId: Long, val value: String) : MainEvent()
    data class BackAdEvent(val showRating: Boolean) : MainEvent()
}
