/*
 * Collects ad events from a shared flow and hands each one to an UninstallEventHandler of kind 0,
 * which shows them in the bottom native banner.
 */
package app.uninstall

import app.ads.AdEvent
import com.elnetra.featurefirst.uninstall.UninstallActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

class UninstallScreenCollector(
    private val stateHolder: SharedFlow<AdEvent>,
    private val activity: UninstallActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 0 makes the handler cast each value to AdEvent, which matches this flow's element
        // type.
        stateHolder.collect(UninstallEventHandler(activity, 0))
    }
}
