package com.elnetra.base

import android.view.View

/**
 * Small view helpers shared by the screens.
 */
object ViewUtils {
    fun setOnClick(view: View, action: () -> Any?) {
        view.setOnClickListener { action() }
    }

    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        view.visibility = View.GONE
    }
}
