// Stand-in for MaskableFrameLayout's R8-renamed draw accessor (material's private lambda$dispatchDraw: super.dispatchDraw).
package com.google.android.material.carousel

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * This class never clips to a mask: it keeps FrameLayout's own dispatchDraw, and b draws the
 * children unclipped, whereas material's MaskableFrameLayout clips its children to its mask shape.
 */
open class MaskableFrameLayoutInternal @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private fun drawChildren(canvas: Canvas) {
        super.dispatchDraw(canvas)
    }

    companion object {
        @JvmStatic
        fun b(layout: MaskableFrameLayoutInternal, canvas: Canvas) {
            layout.drawChildren(canvas)
        }
    }
}
