package app.history

import com.elnetra.featuremain.data.ItemCode

import viewmodel.UiResource.SuccessState

/**
 * Publishes the code as a success state on the main view model.
 */
internal suspend fun HistoryPresenter.postItemCode(code: ItemCode) {
    val viewModel = mainViewModel
    val state = SuccessState(code)
    // Observers receive the code wrapped in a success state.
    viewModel.itemCodeState.value = state
}
