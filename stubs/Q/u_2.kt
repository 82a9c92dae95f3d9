// Stand-in for camera-view's TextureViewImplementation (R8-renamed): the next-frame completer.
package Q

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.atomic.AtomicReference

class u_2 {
    @JvmField
    val k = AtomicReference<CallbackToFutureAdapter.Completer<Any?>?>()
}
