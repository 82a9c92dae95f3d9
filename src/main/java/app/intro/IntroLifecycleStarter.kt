/*
 * Collects the ad event flow into a fresh IntroEventCollector each time the activity reaches
 * CREATED; start suspends until the lifecycle is destroyed.
 */
package app.intro

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ads.AdEvent
import com.elnetra.featurefirst.intro.IntroActivity
import kotlinx.coroutines.flow.SharedFlow

class IntroLifecycleStarter(
    private val activity: IntroActivity,
    private val flow: SharedFlow<AdEvent>,
    private val self: IntroActivity,
) {
    suspend fun start() {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) { flow.collect(IntroEventCollector(self)) }
    }
}
