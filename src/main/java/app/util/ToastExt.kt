package app.util

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** A short toast with the text of [resId]. */
fun Context.showToast(@StringRes resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}
