package app.reason

import app.ads.AdEvent
import com.elnetra.featurefirst.uninstall.ReasonUninstallActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * The reason screen's ad events. Kind 2: an ad became ready, shown in the screen's bottom slot.
 */
class ReasonEventHandler(private val activity: ReasonUninstallActivity, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            2 -> activity.showBannerNative(activity.binding.layoutBannerNative, value as AdEvent, "reason_uninstall_bottom")
        }
    }
}
