/*
 * Collects back results from a shared flow and hands each one to an UninstallEventHandler of kind
 * 1, until the coroutine is cancelled.
 */
package app.uninstall

import app.ads.BackUiResource
import com.elnetra.featurefirst.uninstall.UninstallActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

class UninstallEventCollector(
    private val stateHolder: SharedFlow<BackUiResource>,
    private val activity: UninstallActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any kind other than 0 makes the handler cast each value to BackUiResource, which matches
        // this flow's type.
        stateHolder.collect(UninstallEventHandler(activity, 1))
    }
}
