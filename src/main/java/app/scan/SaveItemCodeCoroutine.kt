package app.scan

import android.content.Context
import com.elnetra.featuremain.data.ItemCode
import com.elnetra.featuremain.ui.MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * A code found in batch mode (ItemCodeTask): saved and added to this batch's list, without
 * leaving the scan screen.
 */
class SaveItemCodeCoroutine(
    private val context: Context,
    private val code: ItemCode,
    private val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveBatchCode(code)
    }
}
