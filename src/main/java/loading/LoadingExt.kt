package loading

import android.app.Activity
import android.view.ViewGroup
import android.view.WindowManager

/**
 * Removes the loading overlay (view id 12345 over the content) and lets touches through again.
 * Same work as app.interop.utils.hideLoading(activity).
 */
fun Activity.hideLoading() {
    val viewGroup = window.decorView.findViewById<ViewGroup>(android.R.id.content) ?: return
    viewGroup.removeView(viewGroup.findViewById(12345))
    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}
