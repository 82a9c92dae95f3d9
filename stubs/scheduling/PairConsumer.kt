// Stand-in for CameraX's R8-merged surface-result lambda: when the surface request completes, kind 1 releases the
// surface and its texture.
package scheduling

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.camera.core.SurfaceRequest
import androidx.core.util.Consumer

class PairConsumer(val kind: Int, val surface: Surface, val texture: SurfaceTexture) : Consumer<SurfaceRequest.Result> {
    override fun accept(value: SurfaceRequest.Result) {
        surface.release()
        texture.release()
    }
}
