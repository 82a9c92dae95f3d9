// Stand-in for the Facebook SDK's FetchedAppSettingsManager (R8-renamed; the SDK cannot be had): no app settings are ever fetched.
package com.facebook.internal

object u_2 {
    /** Stands in for FetchedAppSettings; k = restrictiveDataSetting. */
    class Settings(@JvmField val k: String?)

    /** queryAppSettings(applicationId, forceRequery): nothing was fetched. */
    @JvmStatic
    fun k(applicationId: String?, forceRequery: Boolean): Settings? = null
}
