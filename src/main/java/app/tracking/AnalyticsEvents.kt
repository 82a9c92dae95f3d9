package app.tracking

import analytics.logEvent

/** Sends the event [name] through the app's analytics object. */
fun logEvent(analytics: Any, name: String) {
    analytics.logEvent(name)
}
