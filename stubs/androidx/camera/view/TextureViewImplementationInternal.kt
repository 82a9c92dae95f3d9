// Stand-in for camera-view's TextureViewImplementation internals (R8-renamed): the next-frame completer.
package androidx.camera.view

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.atomic.AtomicReference

class TextureViewImplementationInternal {
    @JvmField
    val k = AtomicReference<CallbackToFutureAdapter.Completer<Any?>?>()
}
