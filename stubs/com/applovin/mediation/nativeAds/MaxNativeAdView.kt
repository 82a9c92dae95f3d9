// Stand-in for AppLovin's MaxNativeAd / MaxNativeAdView (the SDK cannot be had; no native ad loads).
// b = the view's R8-named click handler for the ad's call-to-action.
package com.applovin.mediation.nativeAds

import android.view.View

class MaxNativeAd

class MaxNativeAdView {
    companion object {
        @JvmStatic fun b(ad: MaxNativeAd, view: View) {}
    }
}
