package com.elnetra.base.customviews

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.elnetra.base.R

/**
 * The screens' top bar: a left icon (back), the title, and up to three right icons
 * (ivRightThree, ivRightTwo, ivRight from left to right). An icon shows only when the layout gives
 * it a drawable (tlIconLeft, tlIconRight, tlIconRightTwo, tlIconRightThree); the title comes from
 * tlTitle or tvTitle.setText.
 */
class ToolbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val ivLeft: AppCompatImageView = icon()
    val tvTitle: AppCompatTextView = AppCompatTextView(context)
    val ivRightThree: AppCompatImageView = icon()
    val ivRightTwo: AppCompatImageView = icon()
    val ivRight: AppCompatImageView = icon()

    /** Runs on a tap on the left icon (DialogClickListener kind 2) unless a screen sets its own listener. */
    var onLeftIconClick: (() -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = dp(56)
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        tvTitle.setPadding(dp(12), 0, dp(12), 0)
        tvTitle.maxLines = 1
        addView(ivLeft, LayoutParams(dp(48), dp(48)))
        ivLeft.setOnClickListener(app.dialog.DialogClickListener(this, 2))
        addView(tvTitle, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(ivRightThree, LayoutParams(dp(48), dp(48)))
        addView(ivRightTwo, LayoutParams(dp(48), dp(48)))
        addView(ivRight, LayoutParams(dp(48), dp(48)))

        val a = context.obtainStyledAttributes(attrs, R.styleable.ToolbarLayout, defStyleAttr, 0)
        try {
            tvTitle.text = a.getText(R.styleable.ToolbarLayout_tlTitle)
            setIcon(ivLeft, a.getResourceId(R.styleable.ToolbarLayout_tlIconLeft, 0))
            setIcon(ivRight, a.getResourceId(R.styleable.ToolbarLayout_tlIconRight, 0))
            setIcon(ivRightTwo, a.getResourceId(R.styleable.ToolbarLayout_tlIconRightTwo, 0))
            setIcon(ivRightThree, a.getResourceId(R.styleable.ToolbarLayout_tlIconRightThree, 0))
        } finally {
            a.recycle()
        }
    }

    /**
     * Pads the bar's content (e.g. by the status-bar inset) while the bar's own background still
     * fills the padded area.
     */
    fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        setPadding(left, top, right, bottom)
    }

    private fun icon(): AppCompatImageView = AppCompatImageView(context).apply {
        scaleType = android.widget.ImageView.ScaleType.CENTER
        visibility = View.GONE
    }

    private fun setIcon(view: AppCompatImageView, resId: Int) {
        if (resId != 0) {
            view.setImageResource(resId)
            view.visibility = View.VISIBLE
        }
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}
