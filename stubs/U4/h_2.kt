// Stand-in for Firestore's BackgroundQueue (R8-renamed; Firestore is not served): runs tasks in the background, a() waits for them all.
package U4

import android.os.AsyncTask
import java.util.concurrent.Executor
import java.util.concurrent.Semaphore

class h_2 : Executor {
    private val completedTasks = Semaphore(0)
    private var pendingTasks = 0

    override fun execute(task: Runnable) {
        pendingTasks++
        @Suppress("DEPRECATION")
        AsyncTask.THREAD_POOL_EXECUTOR.execute {
            try {
                task.run()
            } finally {
                completedTasks.release()
            }
        }
    }

    fun a() {
        completedTasks.acquire(pendingTasks)
        pendingTasks = 0
    }
}
