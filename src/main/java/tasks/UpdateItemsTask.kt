package tasks

import com.elnetra.featuremain.data.ItemCode
import com.elnetra.featuremain.ui.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Writes the listed codes' favourite flags back through the main view model (updateCode), as the
 * history tab shows them. [completion] is unused: a new block has none.
 */
class UpdateItemsTask(
    private val viewModel: MainViewModel,
    private val items: ArrayList<ItemCode>,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        items.forEach { viewModel.updateCode(it) }
    }
}
