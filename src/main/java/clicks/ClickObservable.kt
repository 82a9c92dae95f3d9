package clicks

import android.os.SystemClock
import android.view.View

/**
 * A view's clicks, throttled: a click within [INTERVAL_MS] of the last one passed on is dropped.
 */
class ClickObservable private constructor(private val view: View) {
    fun subscribe(consumer: (View) -> Unit) {
        var last = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (last == 0L || now - last >= INTERVAL_MS) {
                last = now
                consumer(it)
            }
        }
    }

    companion object {
        private const val INTERVAL_MS = 500L

        fun from(view: View) = ClickObservable(view)

        fun create(view: View) = ClickObservable(view)

        fun clicks(view: View) = ClickObservable(view)
    }
}

/** This view's throttled clicks. */
fun View.clicks() = ClickObservable.from(this)
