package util

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView

/**
 * Lays the text out in the direction of the app's language (right to left for Arabic, Hebrew,
 * Persian...), whatever the direction of the text itself.
 */
fun TextView.setTextDirectionForLocale(context: Context) {
    val locale = context.resources.configuration.locales.get(0)
    textDirection = if (TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL) {
        View.TEXT_DIRECTION_RTL
    } else {
        View.TEXT_DIRECTION_LTR
    }
}
