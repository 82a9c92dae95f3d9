// Stand-in for ConstraintTrackingWorker's log tag (internal in work-runtime).
package trackingworker

import androidx.work.Logger

object WorkerTags {
    @JvmStatic
    val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
