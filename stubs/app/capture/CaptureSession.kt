// Stand-ins for camera2's CaptureSession internals: its lock, state, state callback holder and finishClose; the R8
// enum switch map of its state.
package app.capture

fun interface StoppableCallback {
    fun stop()
}

abstract class CaptureSessionState(var state: Enum<*>) {
    val lock = Any()

    val callbackHolder = CallbackHolder()

    class CallbackHolder {
        var callback: Any? = null
    }

    abstract fun finishClose()
}

object StateOrdinals {
    @JvmStatic
    fun ordinal(state: Any): Int = (state as Enum<*>).ordinal
}
