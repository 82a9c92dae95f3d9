package ads

import android.app.Activity
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import navigation.ResultNavigationHost

/**
 * Screen-side helpers around the ads manager (the screens hold it as `Any`).
 */
object AdsHelper {
    fun getLifecycleScope(fragment: Fragment): CoroutineScope = fragment.lifecycleScope

    /**
     * Shows the interstitial of [key]; when it is over the manager reports a back result for [key],
     * which the screen turns into going home.
     */
    fun showInterstitialThenHome(navHost: Any, activity: Activity, key: String) {
        (navHost as ResultNavigationHost).navigateHome(activity, key)
    }

    /** Shows the interstitial of [key] when one is ready. */
    fun showInterstitial(host: Any, activity: Activity, key: String) {
        (host as ResultNavigationHost).showInterstitial(activity, key)
    }

    /** Shows the back ad of [key], then goes back. */
    fun showBackAd(host: Any, activity: Activity, key: String) {
        (host as ResultNavigationHost).onBack(activity, key)
    }

    /**
     * Loads the interstitial of [key] ahead of time when [load] is true. The stand-in manager has
     * no ads to load, so nothing is asked of it.
     */
    fun loadAd(host: Any, activity: Activity, key: String, load: Boolean) {
        if (load) Log.d("Ads", "loadAd $key: not loaded")
    }

    /**
     * The result screens' banner slots and back interstitials: the stand-in manager has no ad to
     * load or show, so each request only notes that nothing loaded (no ad-ready event follows).
     */
    fun loadBanner(host: Any, activity: Activity, key: String) {
        Log.d("Ads", "loadBanner $key: not loaded")
    }

    fun showBanner(host: Any, activity: Activity, key: String) {
        Log.d("Ads", "showBanner $key: not loaded")
    }

    fun hideBanner(host: Any, activity: Activity, key: String) {
        Log.d("Ads", "hideBanner $key")
    }

    fun loadInterstitial(host: Any, activity: Activity, key: String) {
        Log.d("Ads", "loadInterstitial $key: not loaded")
    }

    /** The create screens' banner, native and interstitial slots: nothing loads here. */
    fun loadBottomAd(host: Any, activity: Activity, key: String) {
        Log.d("Ads", "loadBottomAd $key: not loaded")
    }

    fun preloadNativeAd(host: Any, activity: Activity, key: String) {
        Log.d("Ads", "preloadNativeAd $key: not loaded")
    }

    fun preloadInterstitialAd(host: Any, activity: Activity, key: String) {
        Log.d("Ads", "preloadInterstitialAd $key: not loaded")
    }

    fun showBottomAd(host: Any, activity: Activity, key: String) {
        Log.d("Ads", "showBottomAd $key: not loaded")
    }
}
