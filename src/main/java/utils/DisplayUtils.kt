/*
 * Converts dp to whole pixels by the screen density, rounding to the nearest pixel (at density
 * 1.5, 5 dp is 7.5, which rounds to 8 px).
 */
package utils

import android.content.Context
import kotlin.math.roundToInt

/**
 * Unit conversions for drawing.
 */
object DisplayUtils {
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}
