// Stand-in for CameraX's ProcessingSurface (camera-core internal): its lock and the sink that takes the output surface
// (CaptureProcessor.onOutputSurface(surface, imageFormat)).
package app.callbacks

import android.view.Surface

class SurfaceProcessor(val surfaceSink: SurfaceSink) {
    val lock = Any()

    fun interface SurfaceSink {
        fun offer(imageFormat: Int, surface: Surface?)
    }
}
