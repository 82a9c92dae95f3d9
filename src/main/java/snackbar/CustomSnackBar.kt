package snackbar

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar

/**
 * A short Material snackbar over [parent] whose text and side margins the caller sets before
 * showing it (snackbarHolder.snackbar).
 */
class CustomSnackBar(context: Context, parent: View) {

    val snackbar: Snackbar = Snackbar.make(context, parent, "", Snackbar.LENGTH_SHORT)

    val snackbarHolder: CustomSnackBar get() = this

    val textView: TextView =
        snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!

    fun setMarginHorizontal(px: Int) {
        (snackbar.view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.leftMargin = px
            it.rightMargin = px
            snackbar.view.layoutParams = it
        }
    }
}
