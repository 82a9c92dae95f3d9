package loading

import android.app.Activity

/** Removes the loading overlay: app.interop.utils.hideLoading in the extension form callers use. */
fun Activity.hideLoading() = app.interop.utils.hideLoading(this)

/** Shows the loading overlay: app.interop.utils.showLoading in the extension form callers use. */
fun Activity.showLoading(flags: Int) = app.interop.utils.showLoading(this, flags)
