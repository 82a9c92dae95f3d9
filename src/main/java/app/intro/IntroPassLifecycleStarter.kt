/*
 * Collects the pass-intro flow into a new IntroPassFlowCollector whenever the activity is at least
 * CREATED; start suspends until the lifecycle is destroyed, so call it from a coroutine.
 */
package app.intro

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ads.BackUiResource
import com.elnetra.featurefirst.intro.IntroActivity
import kotlinx.coroutines.flow.SharedFlow

class IntroPassLifecycleStarter(
    private val activity: IntroActivity,
    private val flow: SharedFlow<BackUiResource>,
    private val self: IntroActivity,
) {
    suspend fun start() {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) { flow.collect(IntroPassFlowCollector(self)) }
    }
}
