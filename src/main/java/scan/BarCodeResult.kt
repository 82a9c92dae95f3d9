package scan

/**
 * Outcome of rendering and saving a code image.
 */
sealed class BarCodeResult {
    object ScanEventIdle : BarCodeResult()
    object ScanEventSaved : BarCodeResult()
    object ScanEventFailed : BarCodeResult()
}
