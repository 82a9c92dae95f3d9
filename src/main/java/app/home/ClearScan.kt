package app.home

import com.elnetra.featuremain.ui.MainViewModel

/**
 * Batch scan switched off: the codes gathered in this batch are dropped.
 */
suspend fun clearScan(viewModel: MainViewModel) {
    viewModel.clearBatch()
}
