// Stand-in for DeferrableSurface's R8-renamed private fields (mLock, mTerminationCompleter) in camera-core.
package androidx.camera.core.impl

import androidx.concurrent.futures.CallbackToFutureAdapter

class DeferrableSurfaceInternal {
    @JvmField
    val a = Any()

    @JvmField
    var d: CallbackToFutureAdapter.Completer<Any?>? = null
}
