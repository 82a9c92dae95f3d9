/*
 * Holds three executors for injection: a single background thread that runs tasks one at a time in
 * submission order, a fixed pool of three threads, and one bound to the main looper.
 */
package app.threading

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject

class ExecutorHolder @Inject constructor() {
    val ioExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    val poolExecutor: ExecutorService = Executors.newFixedThreadPool(3)
    val mainExecutor: MainThreadExecutor = MainThreadExecutor()
    class MainThreadExecutor : Executor {
        val handler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            // post only queues the command, so it runs later on the main thread even when the
            // caller is already there.
            this.handler.post(command)
        }
    }
}
