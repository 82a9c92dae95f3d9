package ads

import android.app.Activity
import android.util.Log

/** The create screens' ad slots (bottom banner, result native, generate interstitial): nothing loads. */
fun openBottomSheet(host: Any, activity: Activity, placement: String) {
    Log.d("Ads", "openBottomSheet $placement: not loaded")
}

fun openResult(host: Any, activity: Activity, placement: String) {
    Log.d("Ads", "openResult $placement: not loaded")
}

fun openGenerate(host: Any, activity: Activity, placement: String) {
    Log.d("Ads", "openGenerate $placement: not loaded")
}

fun closeBottomSheet(host: Any, activity: Activity, placement: String) {
    Log.d("Ads", "closeBottomSheet $placement")
}
