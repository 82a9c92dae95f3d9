// Stand-in for the R8-renamed calls into lottie's Logger: debug() lost its message to R8; warn(message) warns.
package app.logging

import com.airbnb.lottie.utils.Logger

object DebugLog {
    @JvmStatic
    fun debug() {}

    @JvmStatic
    fun warn(message: String) = Logger.warning(message)
}
