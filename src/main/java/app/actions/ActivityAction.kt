package app.actions

import com.elnetra.featurefirst.uninstall.UninstallActivity

/**
 * What the uninstall screen does once its back ad is over. Kind 5: the user keeps the app, so the
 * uninstall screen closes.
 */
class ActivityAction(private val activity: UninstallActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> activity.finish()
        }
    }
}
