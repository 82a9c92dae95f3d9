package app.util

import android.app.Activity

/** Shows the loading overlay through app.interop.utils.showLoading (the name the help screen uses). */
fun Activity.showLoadingDialog(flags: Int) = app.interop.utils.showLoading(this, flags)

/** Removes the loading overlay through app.interop.utils.hideLoading. */
fun Activity.hideLoadingDialog() = app.interop.utils.hideLoading(this)
