// Stand-in for CameraX's zoom state as the app reads it (maxRatio()), over the public ZoomState.
package app.callbacks

class ZoomState(private val state: androidx.camera.core.ZoomState) {
    fun maxRatio(): Float = state.maxZoomRatio
}
