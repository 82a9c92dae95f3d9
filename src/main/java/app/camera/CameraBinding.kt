package app.camera

import androidx.camera.core.Camera

/**
 * The camera bound to the home screen.
 */
class CameraBinding(val camera: Camera)
