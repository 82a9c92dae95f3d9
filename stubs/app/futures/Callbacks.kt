// CameraX's FutureCallback (camera-core) under the names the merged classes use.
package app.futures

import androidx.camera.core.impl.utils.futures.FutureCallback

typealias FutureResultCallback = FutureCallback<Any?>

typealias ResultCallback = FutureCallback<Any?>
