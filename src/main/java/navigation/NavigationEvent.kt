package navigation

import com.elnetra.featuremain.ui.BarcodeResultState
import screens.ScreenType

/**
 * A request to open a result screen: which screen, the state it opens in and where it came from.
 */
data class NavigationEvent(
    val screen: ScreenType,
    val isHistory: Boolean = false,
    val codeType: BarcodeResultState,
    val barcodeType: BarcodeResultState = BarcodeResultState.BarcodeResultStateNone,
)
