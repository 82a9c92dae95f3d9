// Stand-in for CameraX's internal Futures helpers (androidx.camera.core.impl.utils.futures):
// guard = nonCancellationPropagating, fallback = the shared no-op function.
package app.futures

import com.google.common.util.concurrent.ListenableFuture

object FutureUtils {
    val fallback: Any? = null

    fun <T> guard(future: ListenableFuture<T>): ListenableFuture<T> = future
}
