// Stand-in for NavigationView's R8-renamed draw accessor (material's private lambda$dispatchDraw: super.dispatchDraw).
package com.google.android.material.navigation

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout

open class NavigationViewInternal @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private fun drawChildren(canvas: Canvas) {
        super.dispatchDraw(canvas)
    }

    companion object {
        @JvmStatic
        fun a(view: NavigationViewInternal, canvas: Canvas) {
            view.drawChildren(canvas)
        }
    }
}
