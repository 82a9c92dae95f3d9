package app.base

import app.barcode.IntentLauncher

/**
 * The result shell's toolbar icons, selected by kind: 0 back, 1 favourite (the star follows the
 * saved flag through ResultScanEventHandler 6), 2 copy and 3 share the text the screen provides.
 */
class ToolbarClickHandler(private val f: ResultScanFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> f.handleBack()
            1 -> f.viewModel.processItemCode(f.viewModel.currentCode, ResultScanEventHandler(f, 6))
            2 -> f.provideText { IntentLauncher.copyText(f.requireContext(), it) }
            else -> f.provideText { IntentLauncher.shareText(f.requireContext(), it) }
        }
    }
}
