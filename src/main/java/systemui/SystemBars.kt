package systemui

import android.app.Activity
import androidx.core.view.WindowCompat

/**
 * Dark status-bar icons when [isAppearanceLightStatusBars] is true (light content behind them),
 * light icons otherwise.
 */
fun setSystemBarsAppearance(isAppearanceLightStatusBars: Boolean, activity: Activity) {
    val window = activity.window
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
        isAppearanceLightStatusBars
}
