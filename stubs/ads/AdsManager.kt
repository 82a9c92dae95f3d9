// Stand-in for the app's ads manager (AppLovin / Google Mobile Ads mediation), which cannot be had
// here. No ad ever loads: no ad-ready event is sent and every native slot reports FAILED.
package ads

import android.app.Activity
import android.util.Log
import app.ads.AdDisplayState
import app.ads.BackUiResource
import app.ads.AdEvent
import app.ads.NativeAdState
import com.elnetra.base.ui.BaseFeatureActivity
import com.elnetra.featuremain.data.ItemCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import navigation.ResultNavigationHost

class AdsManager : ResultNavigationHost {
    override val adEvents: Flow<AdEvent> = MutableSharedFlow()
    override val adStates: Flow<NativeAdState> = MutableStateFlow(NativeAdState(AdDisplayState.FAILED))
    val nativeAdState: Flow<NativeAdState> get() = adStates

    private val backResults = MutableSharedFlow<BackUiResource>(extraBufferCapacity = 16)

    override fun getBackResults(): Flow<BackUiResource> = backResults

    // No interstitial loads, so the back result for the placement is reported at once.
    override fun navigateHome(activity: Activity, key: String) {
        backResults.tryEmit(BackUiResource(key))
    }

    // No back ad loads, so the app's own back (its view model's) follows at once.
    override fun onBack(activity: Activity, placement: String) {
        Log.d("Ads", "onBack $placement: not loaded")
        (activity as BaseFeatureActivity<*, *, *>).viewModel.onBackPressed()
    }

    // The dialogs' banner and native slots: nothing loads, so nativeAdState stays FAILED and the
    // dialog keeps its ad container hidden.
    fun showBanner(activity: Activity, tag: String) {
        Log.d("Ads", "showBanner $tag: not loaded")
    }

    fun showNative(activity: Activity, tag: String, reload: Boolean) {
        Log.d("Ads", "showNative $tag: not loaded")
    }

    override val saveEvents: Flow<Any> = MutableSharedFlow()

    override val starEvents: Flow<ItemCode> = MutableSharedFlow()

    // No interstitial loads: "not shown" is returned, and the placement's back result is reported
    // at once for the screens that wait on it (the v3 intro's "pass_intro").
    override fun showInterstitial(activity: Activity, key: String): Boolean {
        backResults.tryEmit(BackUiResource(key))
        return false
    }
}
