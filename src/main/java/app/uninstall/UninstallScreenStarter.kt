/*
 * Runs an UninstallScreenCollector for ad events while the activity is at least CREATED.
 * repeatOnLifecycle cancels the collector below that state and relaunches it when the state is
 * reached again.
 */
package app.uninstall

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ads.AdEvent
import com.elnetra.featurefirst.uninstall.UninstallActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

class UninstallScreenStarter(
    private val activity: UninstallActivity,
    private val stateHolder: SharedFlow<AdEvent>,
    private val hostActivity: UninstallActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The lifecycle owner is activity, but the banner is shown on hostActivity. These are
        // separate parameters and need not be the same object.
        val collector = UninstallScreenCollector(stateHolder, hostActivity)
        activity.repeatOnLifecycle(Lifecycle.State.CREATED, collector)
    }
}
