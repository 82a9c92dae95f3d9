/*
 * Forwards each emitted value to UninstallActivity, either to show a native banner ad or to handle
 * a back result, depending on the kind fixed at construction. The handler accepts Any? and casts
 * each value, so the flow feeding it must carry the type its kind expects.
 */
package app.uninstall

import app.actions.ActivityAction
import app.ads.AdEvent
import app.ads.BackUiResource
import com.elnetra.featurefirst.uninstall.UninstallActivity
import kotlinx.coroutines.flow.FlowCollector

// kind 0 handles ad events for the bottom banner, any other kind handles back results
class UninstallEventHandler(
    private val activity: UninstallActivity,
    private val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Kind never changes after construction, so every emit on one instance takes the same branch.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // A value that is not an AdEvent, null included, makes this cast throw, and the
            // exception ends the collection.
            0 -> (value as AdEvent).let { event ->
                activity.showBannerNative(
                    adContainerLayout = activity.binding.layoutBannerNative,
                    adNativeEvent = event,
                    tagKey = "uninstall_bottom",
                )
            }
            else -> (value as BackUiResource).let { result ->
                activity.handleBackResult(
                    result = result,
                    screenName = "uninstall",
                    onExitRequested = ActivityAction(activity, 5),
                )
            }
        }
    }
}
