package app.home

import com.elnetra.featuremain.ui.MainEvent

/**
 * Clicks on the home screen: 0 create, 1 batch footer, 2 history, 3 settings, 4 allow the
 * camera, 5 scan an image, 6 pick an image from the gallery.
 */
class BatchScanAction(private val fragment: BatchScanFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.viewModel.sendEvent(MainEvent.OpenQrCreateScreen)
            1 -> fragment.viewModel.sendEvent(MainEvent.OpenBatchResult)
            2 -> fragment.viewModel.sendEvent(MainEvent.ResultList)
            3 -> fragment.viewModel.sendEvent(MainEvent.OpenInfo)
            4 -> fragment.onScanClick()
            5 -> fragment.viewModel.sendEvent(MainEvent.ScanScreen)
            else -> fragment.backPressHandler.launch()
        }
    }
}
