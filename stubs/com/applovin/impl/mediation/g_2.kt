// Stand-in for an AppLovin SDK mediation internal (the SDK cannot be had). No signal provider is
// here, so collecting signals does nothing.
package com.applovin.impl.mediation

import android.app.Activity
import com.applovin.impl.g4_2
import com.applovin.impl.r4_2
import com.applovin.mediation.adapter.MaxSignalProvider
import com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters

class g_2 {
    companion object {
        @JvmStatic
        fun d(
            config: g_2,
            signalProvider: MaxSignalProvider,
            parameters: MaxAdapterSignalCollectionParameters,
            activity: Activity,
            listener: r4_2,
            execution: g4_2
        ) {
        }
    }
}
