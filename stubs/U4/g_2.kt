// Stand-in for Firestore's AsyncQueue (R8-renamed; Firestore is not served): one worker thread that runs delayed tasks.
package U4

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class g_2 {
    private var workerThread: Thread? = null

    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { runnable ->
        Thread(runnable, "FirestoreWorker").also { workerThread = it }
    }

    /** Which timer a delayed task belongs to. */
    enum class TimerId { INDEX_BACKFILL, GARBAGE_COLLECTION, HEALTH_CHECK_TIMEOUT }

    /** A task due after a delay; it runs once, through markDone() and then its runnable. */
    class DelayedTask(val asyncQueue: Any?, val timerId: TimerId, val runnable: Any?) {
        var scheduledFuture: Any? = null

        fun markDone() {
            scheduledFuture = null
        }
    }

    fun enqueueAfterDelay(timerId: TimerId, delayMs: Long, runnable: Runnable): DelayedTask {
        val task = DelayedTask(this, timerId, runnable)
        val future: ScheduledFuture<*> = executor.schedule({
            if (task.scheduledFuture != null) {
                task.markDone()
                runnable.run()
            }
        }, delayMs, TimeUnit.MILLISECONDS)
        task.scheduledFuture = future
        return task
    }

    fun verifyIsCurrentThread() {
        check(Thread.currentThread() === workerThread) { "We are running on the wrong thread." }
    }
}
