package extensions

import android.os.SystemClock
import android.view.View

private const val CLICK_INTERVAL_MS = 500L

/**
 * A click listener that ignores a second tap within half a second of the last one it acted on,
 * so a double tap does not run the action twice.
 */
fun View.debounceClick(action: () -> Any?) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= CLICK_INTERVAL_MS) {
            lastClick = now
            action()
        }
    }
}
