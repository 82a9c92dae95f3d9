package com.elnetra.base

import android.app.Application
import app.storage.PreferenceStore
import core.ScreenSource
import dagger.hilt.internal.GeneratedComponentManager
import di.AppComponentImpl

/**
 * The application: builds the app's own object graph and holds the app-wide flags.
 */
open class BaseApp : Application(), GeneratedComponentManager<Any> {

    lateinit var appComponent: AppComponentImpl

    override fun onCreate() {
        super.onCreate()
        PreferenceStore.context = this
        appComponent = AppComponentImpl(this)
    }

    /** The app component, where Hilt's entry points look for it. */
    override fun generatedComponent(): Any = appComponent

    companion object {
        @JvmStatic
        var isShowingAd = false

        @JvmStatic
        var showResumeAd = true

        @JvmStatic
        var statusBarHeight = 0

        @JvmStatic
        var currentScreen: ScreenSource = ScreenSource.HOME
    }
}
