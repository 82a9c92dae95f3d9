// Stand-in for CameraX/camera2 internals as the app inlines them: CameraSessionController =
// Camera2CameraImpl (its camera executor), ZslControl = ZslControlImpl (its ring buffer of
// images kept for zero-shutter-lag capture).
package app.camera

import androidx.camera.core.ImageProxy
import java.util.ArrayDeque
import java.util.concurrent.Executor

class CameraSessionController(@JvmField val executor: Executor)

class ZslControl(capacity: Int) {
    @JvmField val imageBuffer = ImageRingBuffer(capacity)

    /** Keeps the newest images; the oldest is closed when full. */
    class ImageRingBuffer(private val capacity: Int) {
        private val images = ArrayDeque<ImageProxy>()

        @Synchronized fun enqueue(image: ImageProxy) {
            if (images.size >= capacity) images.removeFirst().close()
            images.addLast(image)
        }
    }
}
