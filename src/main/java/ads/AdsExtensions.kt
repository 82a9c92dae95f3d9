package ads

import android.app.Activity
import navigation.ResultNavigationHost

/**
 * Shows the interstitial of [key] through the ads manager (a screen's `Any` handle to it).
 */
fun Any.showInterstitial(activity: Activity, key: String) {
    (this as ResultNavigationHost).showInterstitial(activity, key)
}
