// Stand-in for work-runtime's WorkConstraintsTrackerKt.listen (a Kotlin file facade, not callable by that name):
// watches a work spec's constraints; once they are unmet, the constraint-tracking worker is marked for retry.
package constraints

import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.constraints.listen
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.callbacks.areConstraintsUnmet
import app.callbacks.lock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

object ConstraintsTracking {
    @JvmStatic
    fun listen(tracker: WorkConstraintsTracker, spec: WorkSpec, dispatcher: CoroutineDispatcher,
               worker: ConstraintTrackingWorker): Job =
        tracker.listen(spec, dispatcher) { _, state ->
            if (state is ConstraintsState.ConstraintsNotMet) {
                synchronized(worker.lock) { worker.areConstraintsUnmet = true }
            }
        }
}
