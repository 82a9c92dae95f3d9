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
    data class ScanResultEvent(val state: BarcodeResultState, val origin: BarcodeResultState) : MainEvent()
    data class OpenCodeTypeEvent(val typeId: Long, val value: String) : MainEvent()
    data class BackAdEvent(val showRating: Boolean) : MainEvent()

    /**
     * The settings screen's names for events above: its first row opens help and feedback, its
     * second the privacy policy, and UpdateFlag(true) asks for the rating dialog.
     */
    companion object {
        val OpenPrimaryScreen: MainEvent get() = OpenHelp
        val OpenSecondaryScreen: MainEvent get() = OpenPolicy
        fun UpdateFlag(showRating: Boolean): MainEvent = BackAdEvent(showRating)
    }
}
