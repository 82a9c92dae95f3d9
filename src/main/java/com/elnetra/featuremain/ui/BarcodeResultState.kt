/*
 * A closed set of singleton states; MainEvent.ScanResultEvent carries two of them, the result's
 * state and its origin, so each is compared by identity.
 */
package com.elnetra.featuremain.ui

/**
 * Where a result screen was opened from.
 */
sealed class BarcodeResultState {
    object BarcodeResultStateNone : BarcodeResultState()
    object BarcodeResultStateBack : BarcodeResultState()
    object BarcodeResultStateGenerate : BarcodeResultState()
    object BarcodeResultStateScan : BarcodeResultState()
    object BarcodeResultStateBatchScan : BarcodeResultState()
    object BarcodeResultStateCreateQr : BarcodeResultState()
    object BarcodeResultStateHistory : BarcodeResultState()
    object Create : BarcodeResultState()
}
