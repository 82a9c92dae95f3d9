// Stand-ins for the Vungle SDK (cannot be had): VungleError, BaseAd (g_2) and its R8-renamed listener (f_2).
package com.vungle.ads

class VungleError(val code: Int, val errorMessage: String)

open class g_2

interface f_2 {
    fun onAdImpression(baseAd: g_2)
    fun onAdStart(baseAd: g_2)
    fun onAdEnd(baseAd: g_2)
    fun onAdLoaded(baseAd: g_2)
    fun onAdLeftApplication(baseAd: g_2)
    fun onAdClicked(baseAd: g_2)
    fun onAdFailedToPlay(baseAd: g_2, vungleError: VungleError)
    fun onAdFailedToLoad(baseAd: g_2, vungleError: VungleError)
}
