/*
 * Runs a ReasonScreenCollector while the activity's lifecycle is at least CREATED.
 * repeatOnLifecycle cancels the collector when the lifecycle drops below that state and starts a
 * fresh one when it comes back.
 */
package app.uninstall

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elnetra.featurefirst.uninstall.ReasonUninstallActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

class ReasonScreenStarter(
    private val activity: ReasonUninstallActivity,
    private val stateHolder: SharedFlow<*>,
    private val reasonActivity: ReasonUninstallActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The lifecycle comes from activity, while the collector gets reasonActivity. These are
        // separate parameters and need not be the same object.
        val collector = ReasonScreenCollector(stateHolder, reasonActivity)
        activity.repeatOnLifecycle(Lifecycle.State.CREATED, collector)
    }
}
