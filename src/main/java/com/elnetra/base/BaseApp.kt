package com.elnetra.base

import android.app.Application
import core.ScreenSource
import di.AppComponentImpl

/**
 * The application: builds the app's own object graph and holds the app-wide flags.
 */
open class BaseApp : Application() {

    lateinit var appComponent: AppComponentImpl

    override fun onCreate() {
        super.onCreate()
        appComponent = AppComponentImpl(this)
    }

    companion object {
        @JvmStatic
        var isShowingAd = false

        @JvmStatic
        var isAdsShowing = false

        @JvmStatic
        var isPremium = false

        @JvmStatic
        var showResumeAd = true

        @JvmStatic
        var statusBarHeight = 0

        @JvmStatic
        var currentScreen: ScreenSource = ScreenSource.HOME
    }
}
