/*
 * Draws a dim mask with a white-outlined square window over the camera preview and publishes the
 * window's rectangle. onSizeChanged computes the square from the new size, and onDraw paints
 * around and on it. Until the first size change the state is null and nothing is drawn.
 */
package com.elnetra.featuremain.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Overlay over the camera preview: dims the outside of a centred square scan frame and outlines
 * the frame. [viewFinderState] holds the frame's rectangle in view pixels once laid out.
 */
class ViewFinderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * StateFlow skips a value equal to the current one, and RectF compares by coordinates, so a
     * resize that keeps the same frame emits nothing.
     */
    private val _viewFinderState = MutableStateFlow<RectF?>(null)
    val viewFinderState: StateFlow<RectF?> = _viewFinderState.asStateFlow()

    /**
     * Alpha 128 out of 255 darkens the surroundings by about half.
     */
    private val maskPaint = Paint().apply { color = Color.argb(128, 0, 0, 0) }
    private val framePaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        // 4 dp in pixels, for example 12 px at density 3; the stroke straddles the frame edge, so
        // half of it lies over the mask.
        strokeWidth = 4f * resources.displayMetrics.density
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example: 1080 x 1920 gives side 756, left 162 and top 582, so the frame is (162, 582,
        // 918, 1338).
        val side = minOf(w, h) * 0.7f
        val left = (w - side) / 2f
        val top = (h - side) / 2f
        _viewFinderState.value = RectF(left, top, left + side, top + side)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val frame = _viewFinderState.value ?: return
        val w = width.toFloat()
        val h = height.toFloat()
        // The top and bottom bands span the full width and the side bands only the frame's height,
        // so the four rectangles never overlap and no area is dimmed twice.
        canvas.drawRect(0f, 0f, w, frame.top, maskPaint)
        canvas.drawRect(0f, frame.bottom, w, h, maskPaint)
        canvas.drawRect(0f, frame.top, frame.left, frame.bottom, maskPaint)
        canvas.drawRect(frame.right, frame.top, w, frame.bottom, maskPaint)
        canvas.drawRect(frame, framePaint)
    }
}
