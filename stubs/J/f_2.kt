// Stand-in for CameraX's Futures internals (R8-renamed private IDENTITY_FUNCTION and propagateTransform).
package J

import androidx.arch.core.util.Function
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor

object f_2 {
    @JvmField
    val a: Function<Any?, Any?> = Function { it }

    /** Completes [completer] with [function] applied to the result of [input]. */
    @JvmStatic
    fun f(
        propagateCancellation: Boolean,
        input: ListenableFuture<Any?>,
        function: Function<Any?, Any?>,
        completer: CallbackToFutureAdapter.Completer<Any?>,
        executor: Executor
    ) {
        Futures.addCallback(input, object : FutureCallback<Any?> {
            override fun onSuccess(result: Any?) {
                try {
                    completer.set(function.apply(result))
                } catch (t: Throwable) {
                    completer.setException(t)
                }
            }

            override fun onFailure(t: Throwable) {
                if (t is CancellationException) completer.setCancelled() else completer.setException(t)
            }
        }, executor)
        if (propagateCancellation) {
            completer.addCancellationListener({ input.cancel(true) }, CameraXExecutors.directExecutor())
        }
    }
}
