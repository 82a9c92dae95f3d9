// Stand-in for the AppLovin SDK's full-screen ad (the SDK cannot be had). No ad is ever loaded,
// so showing it does nothing.
package com.applovin.impl.mediation.ads

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle

class MaxFullscreenAdImpl {
    companion object {
        @JvmStatic
        fun d(
            ad: MaxFullscreenAdImpl,
            adUnitId: String,
            loadId: String,
            activity: Activity,
            container: ViewGroup,
            lifecycle: Lifecycle
        ) {
        }
    }
}
