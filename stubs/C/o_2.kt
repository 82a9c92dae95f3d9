// Stand-in for camera2's WaitForRepeatingRequestStart (R8-renamed internal of camera-camera2).
package C

import androidx.concurrent.futures.CallbackToFutureAdapter

class o_2 {
    /** Completed when the first repeating request has started. */
    @JvmField
    var d: CallbackToFutureAdapter.Completer<Any?>? = null
}
