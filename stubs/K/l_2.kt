// Stand-in for CameraX's YuvToJpegProcessor (R8-renamed internal of camera-core): its lock and close completer.
package K

import androidx.concurrent.futures.CallbackToFutureAdapter

class l_2 {
    @JvmField
    val b = Any()

    @JvmField
    var h: CallbackToFutureAdapter.Completer<Any?>? = null
}
