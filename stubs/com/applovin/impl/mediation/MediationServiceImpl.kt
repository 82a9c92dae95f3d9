// Stand-in for the AppLovin SDK's mediation service (the SDK cannot be had). No ad network is
// here, so loading an ad through it does nothing.
package com.applovin.impl.mediation

import android.app.Activity
import com.applovin.impl.g4_2
import com.applovin.impl.r4_2

class MediationServiceImpl {
    companion object {
        @JvmStatic
        fun f(
            service: MediationServiceImpl,
            execution: g4_2,
            config: g_2,
            parameters: MaxAdapterParametersImpl,
            handleResponse: r4_2,
            activity: Activity
        ) {
        }
    }
}
