// Stand-in for CameraX's ProcessingImageReader (R8-renamed internal of camera-core): its lock and close completer.
package E

import androidx.concurrent.futures.CallbackToFutureAdapter

class q0_2 {
    @JvmField
    val a = Any()

    @JvmField
    var k: CallbackToFutureAdapter.Completer<Any?>? = null
}
