// Stand-in for the ads SDK helpers called on the ads manager. No ad SDK is here, so nothing is
// loaded or shown; each call only logs the slot it was asked for.
package adutils

import android.app.Activity
import android.util.Log

fun Any.showNativeAd(activity: Activity, key: String) {
    Log.d("Ads", "showNativeAd $key: not loaded")
}

fun Any.hideNativeAd(activity: Activity, key: String) {
    Log.d("Ads", "hideNativeAd $key")
}

fun Any.preloadNativeAd(activity: Activity, key: String) {
    Log.d("Ads", "preloadNativeAd $key: not loaded")
}

fun trackCreadit(adsManager: Any, activity: Activity, key: String) {
    Log.d("Ads", "trackCreadit $key")
}
