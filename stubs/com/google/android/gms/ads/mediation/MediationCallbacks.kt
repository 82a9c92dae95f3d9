// Stand-ins for Google Mobile Ads' mediation callbacks (the SDK cannot be had; no ad loads, so none is ever called).
package com.google.android.gms.ads.mediation

import com.google.android.gms.ads.AdError

interface MediationAdCallback {
    fun reportAdClicked()
    fun reportAdImpression()
    fun onAdOpened()
    fun onAdClosed()
}

interface MediationAppOpenAdCallback : MediationAdCallback

interface MediationRewardedAdCallback : MediationAdCallback {
    fun onUserEarnedReward()
}

interface MediationInterstitialAdapter

interface MediationInterstitialListener {
    fun onAdLoaded(adapter: MediationInterstitialAdapter)
    fun onAdFailedToLoad(adapter: MediationInterstitialAdapter, error: AdError)
    fun onAdOpened(adapter: MediationInterstitialAdapter)
    fun onAdClicked(adapter: MediationInterstitialAdapter)
    fun onAdLeftApplication(adapter: MediationInterstitialAdapter)
}
