// Stand-in for the Google Vungle mediation adapter (not served): its log tag and its error conversion.
package com.google.ads.mediation.vungle

import com.google.android.gms.ads.AdError
import com.vungle.ads.VungleError

class VungleMediationAdapter {
    companion object {
        @JvmField
        val TAG: String = "VungleMediationAdapter"

        @JvmStatic
        fun getAdError(error: VungleError): AdError = AdError(error.code, error.errorMessage, "com.vungle.ads")
    }
}
