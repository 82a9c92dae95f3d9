package app.home

import com.elnetra.featuremain.data.ItemCode
import kotlinx.coroutines.CoroutineScope

/**
 * What follows a code the live scanner found outside batch mode (ItemCodeTask, in the view's
 * scope): save it, render its image, then open its result (codeProcessing).
 */
class HandleScannedCodeCoroutine(
    private val code: ItemCode,
    private val fragment: HomeScanFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.codeProcessing(code)
    }
}
