// Stand-in for a CameraX camera2 merged lambda (Camera2CameraImpl.updateSessionConfigAsync's
// body, kind 28): on the camera executor it completes the caller's future.
package app.runnables

import androidx.concurrent.futures.CallbackToFutureAdapter
import app.camera.CameraSessionController

class MergedRunnable(
    private val kind: Int,
    private val camera: CameraSessionController,
    private val completer: CallbackToFutureAdapter.Completer<Any?>
) : Runnable {
    override fun run() {
        completer.set(null)
    }
}
