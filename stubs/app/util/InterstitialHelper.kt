// Stand-in for the ads SDK's interstitial launcher (AppLovin MAX), which cannot be had here: no
// interstitial ever loads, so nothing shows.
package app.util

import android.app.Activity
import android.util.Log

object InterstitialHelper {
    fun show(activity: Activity, placement: String, reload: Boolean, force: Boolean, type: String) {
        Log.d("Ads", "interstitial '$placement' ($type): not loaded")
    }
}
