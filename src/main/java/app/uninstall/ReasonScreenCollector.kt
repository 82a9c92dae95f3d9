/*
 * Feeds every value from a shared flow into a ReasonEventHandler built with kind 2, for as long as
 * the calling coroutine runs.
 */
package app.uninstall

import app.reason.ReasonEventHandler
import com.elnetra.featurefirst.uninstall.ReasonUninstallActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

class ReasonScreenCollector(
    private val stateHolder: SharedFlow<*>,
    private val activity: ReasonUninstallActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A SharedFlow never completes, so this collect only returns when the coroutine is
        // cancelled.
        stateHolder.collect(ReasonEventHandler(activity, 2))
    }
}
