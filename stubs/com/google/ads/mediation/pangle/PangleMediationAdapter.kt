// Stand-in for the Google Pangle mediation adapter (not served): its log tag.
package com.google.ads.mediation.pangle

class PangleMediationAdapter {
    companion object {
        @JvmField
        val TAG: String = "PangleMediationAdapter"
    }
}
