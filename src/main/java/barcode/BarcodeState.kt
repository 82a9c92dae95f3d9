package barcode

import errors.BarcodeError
import screens.ScreenType

/**
 * A request to show the current code's result: the screen it is opened from and the error, if any.
 */
data class BarcodeState(val mode: ScreenType, val error: BarcodeError)
