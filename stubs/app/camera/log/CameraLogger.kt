// Stand-in for CameraX's internal Logger (androidx.camera.core.Logger, @RestrictTo): debug log.
package app.camera.log

object CameraLogger {
    @JvmStatic fun log(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }
}
