// Stand-in for CameraX's ProcessingImageReader (camera-core internal): its lock, closed flag, capture ids and the
// bundle that collects the captured images.
package app.callbacks

import androidx.camera.core.ImageProxy

class ImageReaderProcessor(val tagKey: String, val captureIdList: List<Int?>) {
    val lock = Any()

    var closed = false

    val imageBundle = ImageBundle()

    /** The images received so far, by capture. */
    class ImageBundle {
        val images = ArrayList<ImageProxy>()

        fun addImage(image: ImageProxy) {
            images.add(image)
        }
    }
}
