package com.elnetra.featuremain.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar

/**
 * A short snackbar over the scan screen: set the text on [messageView], lift it with
 * [setBottomOffset], then show [snackbar].
 */
class ScanSnackbarBuilder(context: Context, parent: ViewGroup) {
    val snackbar: Snackbar = Snackbar.make(parent, "", Snackbar.LENGTH_SHORT)

    val messageView: TextView =
        snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!

    fun setBottomOffset(offset: Int) {
        val view = snackbar.view
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.bottomMargin = offset
        view.layoutParams = params
    }
}
