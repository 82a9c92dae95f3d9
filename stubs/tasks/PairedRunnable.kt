// Stand-in for work-runtime's R8-merged lambda (kind 18): when the delegate's work completes, the
// constraint-tracking worker retries if its constraints became unmet, else takes on the delegate's result.
package tasks

import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.callbacks.areConstraintsUnmet
import app.callbacks.future
import app.callbacks.lock
import com.google.common.util.concurrent.ListenableFuture

class PairedRunnable(val kind: Int, val worker: ConstraintTrackingWorker,
                     val innerFuture: ListenableFuture<ListenableWorker.Result>) : Runnable {
    override fun run() {
        synchronized(worker.lock) {
            if (worker.areConstraintsUnmet) {
                worker.future.set(ListenableWorker.Result.Retry())
            } else {
                worker.future.setFuture(innerFuture)
            }
        }
    }
}
