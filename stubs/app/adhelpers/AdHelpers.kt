// Stand-in for the ads SDK's show helpers called on the ads manager (banner and native slots of
// the exit and guide dialogs). No ad SDK is here: each call goes to the ads manager stand-in,
// which reports the slot as not loaded.
package app.adhelpers

import ads.AdsManager
import android.app.Activity

fun Any.showBanner(activity: Activity, tag: String) {
    (this as AdsManager).showBanner(activity, tag)
}

fun Any.showNative(activity: Activity, tag: String, reload: Boolean) {
    (this as AdsManager).showNative(activity, tag, reload)
}
