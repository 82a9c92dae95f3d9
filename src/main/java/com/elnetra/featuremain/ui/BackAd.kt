package com.elnetra.featuremain.ui

import android.app.Activity
import com.elnetra.base.BaseApp
import navigation.ResultNavigationHost

object BackAd {
    /**
     * Shows the back interstitial; when none can show, the callback runs at once.
     */
    suspend fun showAdAndCallback(activity: Activity, onDone: () -> Unit) {
        val host = (activity.application as BaseApp).appComponent.adsManager as ResultNavigationHost
        BaseApp.isShowingAd = host.showInterstitial(activity, "back_home")
        if (!BaseApp.isShowingAd) onDone()
    }
}
