package app.history

import com.elnetra.featuremain.data.ItemCode
import kotlinx.coroutines.CoroutineScope
import screens.ScreenType
import kotlin.coroutines.Continuation

/**
 * The scanned page's "open this code" block: [parent]'s loadItemCode for [item] (see
 * ItemCodeLoadCoroutine.kt). [completion] is the decompiled constructor's continuation slot; a new
 * block has none.
 */
class ItemCodeLoadCoroutine(
    private val item: ItemCode,
    private val parent: HistoryPresenter,
    private val mode: ScreenType,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        parent.loadItemCode(item, mode)
    }
}
