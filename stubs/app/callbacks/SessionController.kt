// Stand-ins for CameraX/camera2 session internals: a closable handle, and the session processor's state (lock,
// closed and busy flags, the pending capture config) with its processor.
package app.callbacks

fun interface ClosableHandle {
    fun close()
}

abstract class SessionController(val processor: Processor) {
    val lock = Any()

    var closed = false

    var busy = false

    val pendingConfig = ArrayList<Any?>()

    fun interface Processor {
        fun process(config: Any?)
    }

    abstract fun onProcessingFinished()
}
