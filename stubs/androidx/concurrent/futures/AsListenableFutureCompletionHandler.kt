// Stand-in for concurrent-futures-ktx's asListenableFuture completion handler (a library-private lambda).
package androidx.concurrent.futures

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

class AsListenableFutureCompletionHandler(
    private val completer: CallbackToFutureAdapter.Completer<Any?>,
    private val deferred: Job
) : (Throwable?) -> Unit {
    /**
     * cause is ignored here; the library's handler branches on it instead of calling getCompleted
     * first.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(cause: Throwable?) {
        try {
            completer.set((deferred as Deferred<*>).getCompleted())
        } catch (cancelled: CancellationException) {
            completer.setCancelled()
        } catch (e: Throwable) {
            completer.setException(e)
        }
    }
}
