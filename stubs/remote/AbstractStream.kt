// Stand-in for Firestore's AbstractStream (Firestore is not served): its state, backoff, health-check timer and queue.
package remote

import U4.g_2

open class AbstractStream(val workerQueue: g_2) {
    var state = StreamState.Initial

    val backoff = Backoff()

    var healthCheck: g_2.DelayedTask? = null

    /** Exponential backoff between reconnects; reset() starts it over. */
    class Backoff {
        var currentDelayMs = 0L

        fun reset() {
            currentDelayMs = 0
        }
    }

    companion object {
        const val HEALTH_CHECK_INTERVAL_MS: Long = 10_000
    }
}
