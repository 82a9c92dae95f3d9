package app.base

import android.content.Intent
import android.app.Activity
import com.elnetra.featuremain.ui.MainActivity

/**
 * What follows an intro screen's interstitial (v1, v2 or v3). Kind 2 ("pass_intro"): the intro is over, so the
 * main screen opens, marked as reached from the intro, and the intro finishes.
 */
class FeatureActivityCallback(private val activity: Activity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            2 -> {
                activity.startActivity(Intent(activity, MainActivity::class.java).putExtra("pass_intro", true))
                activity.finish()
            }
        }
    }
}
