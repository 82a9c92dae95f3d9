// Stand-in for the Google Pangle adapter's PangleConstants.createSdkError (not served).
package app.ads.errors

import com.google.android.gms.ads.AdError

object AdErrors {
    @JvmStatic
    fun createError(code: Int, message: String): AdError = AdError(code, message, "com.pangle.ads")
}
