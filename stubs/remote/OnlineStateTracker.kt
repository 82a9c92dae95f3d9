// Stand-in for Firestore's OnlineStateTracker (Firestore is not served): the online state and its timer.
package remote

import android.util.Log

class OnlineStateTracker(private val onChange: (Int) -> Unit) {
    var onlineStateTimer: Any? = null

    var state = 0

    fun logClientOfflineWarning(reason: String) {
        Log.w("OnlineStateTracker", "Could not reach Cloud Firestore backend. $reason")
    }

    fun setAndBroadcastState(newState: Int) {
        if (newState != state) {
            state = newState
            onChange(newState)
        }
    }
}
