package listeners

import android.view.View
import android.view.ViewTreeObserver

/** Runs [action] once, on the next draw of [view], then removes itself. */
class DrawActionListener(private val view: View, private val action: (() -> Unit)?) :
    ViewTreeObserver.OnDrawListener {
    private var done = false

    override fun onDraw() {
        if (done) return
        done = true
        action?.invoke()
        // A listener can't be removed while the draw pass walks the listeners.
        view.post { if (view.viewTreeObserver.isAlive) view.viewTreeObserver.removeOnDrawListener(this) }
    }
}

/** Waits for [view] to be attached, then runs [action] on its next draw (see [DrawActionListener]). */
class AttachDrawActionListener(
    private val view: View,
    private val target: View,
    private val action: (() -> Unit)?
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        target.viewTreeObserver.addOnDrawListener(DrawActionListener(target, action))
        view.removeOnAttachStateChangeListener(this)
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
