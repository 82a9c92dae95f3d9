package navigation

import android.app.Activity
import app.ads.AdEvent
import app.ads.BackUiResource
import app.ads.NativeAdState
import com.elnetra.featuremain.data.ItemCode
import kotlinx.coroutines.flow.Flow

/**
 * The ads manager as the screens see it: ad-ready events and the native ad slot state.
 */
interface ResultNavigationHost {
    val adEvents: Flow<AdEvent>
    val adStates: Flow<NativeAdState>

    /** Back results: the ad shown before leaving a screen is over, for the placement it names. */
    fun getBackResults(): Flow<BackUiResource>

    /** Shows the interstitial of [key], then reports a back result for [key]. */
    fun navigateHome(activity: Activity, key: String)

    /** Shows the back ad of [placement], then goes back. */
    fun onBack(activity: Activity, placement: String)

    /** Requests from an ad's call-to-action to save the shown code image. */
    val saveEvents: Flow<Any>

    /** A code whose favourite star changed outside the screen. */
    val starEvents: Flow<ItemCode>

    /** The create screens' names for the back results and for navigateHome's ad-then-report. */
    val resultEvent: Flow<BackUiResource> get() = getBackResults()

    fun openResult(activity: Activity, placement: String) = navigateHome(activity, placement)

    /** The create screens' name for the ad-ready events (their banner slot). */
    val generateEvent: Flow<AdEvent> get() = adEvents

    /** Shows the interstitial of [key] if one is loaded; false when none could show. */
    fun showInterstitial(activity: Activity, key: String): Boolean
}
