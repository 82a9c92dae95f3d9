// Stand-in for camera2's WaitForRepeatingRequestStart internals (R8-renamed, camera-camera2).
package androidx.camera.camera2.internal

import androidx.concurrent.futures.CallbackToFutureAdapter

class WaitForRepeatingRequestStartInternal {
    /** Completed when the first repeating request has started. */
    @JvmField
    var d: CallbackToFutureAdapter.Completer<Any?>? = null
}
