// Stand-in for CameraX's ProcessingImageReader internals (R8-renamed, camera-core): its lock and close completer.
package androidx.camera.core

import androidx.concurrent.futures.CallbackToFutureAdapter

class ProcessingImageReaderInternal {
    @JvmField
    val a = Any()

    @JvmField
    var k: CallbackToFutureAdapter.Completer<Any?>? = null
}
