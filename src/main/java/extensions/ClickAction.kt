package extensions

import android.os.SystemClock
import android.view.View

/**
 * A click consumer that runs [action]; kind 1 ignores a click within half a second of the last
 * one it acted on.
 */
class ClickAction(private val kind: Int, private val action: () -> Unit) : (Any) -> Unit {
    private var lastClick = 0L

    override fun invoke(click: Any) {
        val now = SystemClock.elapsedRealtime()
        if (kind != 1 || lastClick == 0L || now - lastClick >= 500L) {
            lastClick = now
            action()
        }
    }
}

/** A click listener that ignores a second tap within half a second (see debounceClick). */
fun View.setClickListener(action: () -> Unit) = debounceClick(action)
