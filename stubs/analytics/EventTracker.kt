// Stand-in for the analytics SDK (Firebase Analytics), which cannot be had here: events are
// written to the log.
package analytics

import android.content.Context
import android.util.Log

class EventTracker(val context: Context) {
    fun logEvent(name: String) {
        Log.d("EventTracker", name)
    }
}

fun Any.logEvent(name: String) {
    (this as EventTracker).logEvent(name)
}
