package app.status

import androidx.camera.core.ImageProxy

/**
 * What the camera reports to the scan screen: bound once, then one frame per analysed image.
 */
sealed class CameraStatus {
    class Bound private constructor() : CameraStatus() {
        companion object {
            @JvmField
            val instance = Bound()
        }
    }

    class Frame(val image: ImageProxy) : CameraStatus()
}
