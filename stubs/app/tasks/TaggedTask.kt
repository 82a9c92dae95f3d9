// Stand-in for camera2's FocusMeteringControl resolver (kind 17): starts focus and metering on the
// camera control and completes the future with its result.
package app.tasks

import androidx.camera.core.CameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.callbacks.MeteringAction
import java.util.concurrent.Executor

class TaggedTask(
    private val kind: Int,
    private val focusController: Any,
    private val action: MeteringAction
) : CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val future = (focusController as CameraControl).startFocusAndMetering(action.build())
        future.addListener({
            try {
                completer.set(future.get())
            } catch (e: Exception) {
                completer.setException(e.cause ?: e)
            }
        }, Executor { it.run() })
        return "startFocusAndMetering"
    }
}
