/*
 * Builds the overlay's views in code rather than from a layout, then lets callers change the
 * message and whether a tap dismisses it.
 */
package com.elnetra.base.customviews

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * The full-screen loading overlay: a dimmed cover with a spinner and an optional message. When
 * cancelable, a tap on the cover removes it.
 */
class LoadingView(context: Context) : FrameLayout(context) {

    private val messageView = TextView(context).apply { setTextColor(Color.WHITE) }

    init {
        // Translucent black; the hex literal exceeds Int's range, so Kotlin types it as Long, and
        // toInt keeps its bits as the ARGB int.
        setBackgroundColor(0x99000000.toInt())
        isClickable = true
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(ProgressBar(context))
            addView(messageView)
        }
        addView(column, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setMessage(message: String) {
        messageView.text = message
        // An empty message hides the text so only the spinner remains centred.
        messageView.visibility = if (message.isEmpty()) GONE else VISIBLE
    }

    fun setCancelable(cancelable: Boolean) {
        setOnClickListener(if (cancelable) OnClickListener { (parent as? ViewGroup)?.removeView(this) } else null)
        // Stays clickable without a listener, so a non-cancelable cover still swallows taps.
        isClickable = true
    }

    companion object {
        @JvmStatic
        fun createBinding(view: LoadingView): ViewBinding = ViewBinding { view }
    }
}
