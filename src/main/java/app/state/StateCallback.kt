package app.state

import app.status.CameraStatus

/**
 * The scan screen's camera callback.
 */
typealias StateCallback = (CameraStatus) -> Unit
