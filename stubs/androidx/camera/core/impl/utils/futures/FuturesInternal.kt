// Stand-in for CameraX's Futures internals (R8-renamed private IDENTITY_FUNCTION and propagateTransform).
package androidx.camera.core.impl.utils.futures

import androidx.arch.core.util.Function
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor

object FuturesInternal {
    @JvmField
    val identityFunction: Function<Any?, Any?> = Function { it }

    /** Completes [completer] with [function] applied to the result of [input]. */
    @JvmStatic
    fun propagateTransform(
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
