package app.history

import kotlinx.coroutines.Dispatchers

import com.elnetra.featuremain.data.ItemCode

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import barcode.BarcodeState
import errors.BarcodeError
import screens.ScreenType

internal suspend fun HistoryPresenter.loadItemCode(code: ItemCode, mode: ScreenType) {
    coroutineScope {
        // both jobs start before either is waited on
        val showJob = async {
            showItemCode(code, mode)
        }
        // Posting runs on Dispatchers.IO while showing runs in the surrounding context.
        val postJob = async(Dispatchers.IO) {
            postItemCode(code)
        }
        showJob.join()
        // await rethrows any failure from posting.
        postJob.await()
    }
    // The barcode state is set only after both jobs have finished.
    mainViewModel.setBarcodeState(BarcodeState(mode, BarcodeError.None))
}
