package com.elnetra.featuremain.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar

/**
 * A short snackbar over the scan screen: set the text on [messageView], lift it with
 * [setBottomOffset], then show [snackbarHolder]'s snackbar.
 */
class ScanSnackbarBuilder(context: Context, parent: ViewGroup) {
    val snackbarHolder = SnackbarHolder(Snackbar.make(parent, "", Snackbar.LENGTH_SHORT))

    val messageView: TextView =
        snackbarHolder.snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!

    fun setBottomOffset(offset: Int) {
        val view = snackbarHolder.snackbar.view
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.bottomMargin = offset
        view.layoutParams = params
    }

    class SnackbarHolder(val snackbar: Snackbar)
}
