package scan.result

import android.view.MotionEvent
import android.view.View

/**
 * Lets the selectable result text scroll inside the scrolling screen: while a finger is on the
 * text, the parents may not take the gesture. Kind tells which text screen attached it.
 */
class TextTouchListener(private val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        v.parent?.requestDisallowInterceptTouchEvent(true)
        if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            v.parent?.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }
}
