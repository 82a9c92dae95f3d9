// Stand-in for the R8-renamed calls into CameraX's Logger (camera-core): error, warn and debug.
package app.callbacks

import androidx.camera.core.Logger

object CameraLog {
    @JvmStatic
    fun error(tag: String, message: String, t: Throwable) = Logger.e(tag, message, t)

    @JvmStatic
    fun warn(tag: String, message: String) = Logger.w(tag, message)

    @JvmStatic
    fun debug(tag: String, message: String, t: Throwable) = Logger.d(tag, message, t)
}
