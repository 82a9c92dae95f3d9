// Stand-in for CameraX's MetadataImageReader internals (R8-renamed, camera-core): counts and takes in new images.
package androidx.camera.core

import androidx.camera.core.impl.ImageReaderProxy

class MetadataImageReaderInternal {
    @JvmField
    val a = Any()

    /** Images reported available and not yet acquired. */
    @JvmField
    var c = 0

    /** Images taken in from the reader. */
    @JvmField
    val images = ArrayList<ImageProxy>()

    fun k(reader: ImageReaderProxy) {
        synchronized(a) {
            while (c > 0) {
                val image = reader.acquireNextImage() ?: break
                c--
                images.add(image)
            }
        }
    }
}
