// Stand-in for CameraX's YuvToJpegProcessor internals (R8-renamed, camera-core): its lock and close completer.
package androidx.camera.core.internal

import androidx.concurrent.futures.CallbackToFutureAdapter

class YuvToJpegProcessorInternal {
    @JvmField
    val b = Any()

    @JvmField
    var h: CallbackToFutureAdapter.Completer<Any?>? = null
}
