// Stand-in for CameraX's ProcessingSurface (camera-core internal): its lock, released flag, image reader and surfaces.
package app.callbacks

import android.view.Surface
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.ImageReaderProxy

class ProcessingSurfaceHolder(val imageReader: ImageReaderProxy, val inputSurface: Surface, val outputSurface: DeferrableSurface) {
    val lock = Any()

    var released = false
}

fun ImageReaderProxy.clearListener() = clearOnImageAvailableListener()

fun DeferrableSurface.terminate() = close()
