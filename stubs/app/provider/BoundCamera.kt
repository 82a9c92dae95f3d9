// Stand-in for CameraX's LifecycleCamera internals (its camera core with info() and control()),
// built over the public androidx.camera.core.Camera it wraps.
package app.provider

import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraState
import app.callbacks.CameraHandle
import app.hardware.CameraDetails

class BoundCamera(val camera: Camera) : Camera by camera, CameraHandle {
    val core = Core(camera)

    class Core(private val camera: Camera) {
        fun info(): CameraDetails = CameraDetails(camera.cameraInfo)
        fun control(): Control = Control(camera.cameraControl, camera.cameraInfo)
    }

    class Control(val focusController: CameraControl, private val info: CameraInfo) {
        fun enableTorch(torch: Boolean) {
            focusController.enableTorch(torch)
        }

        fun isActive(): Boolean = info.cameraState.value?.type == CameraState.Type.OPEN
    }
}
