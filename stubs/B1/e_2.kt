// Stand-in for an androidx.core API-28 outline: lets the window draw into the display cutout.
package B1

import android.view.WindowManager

object e_2 {
    @JvmStatic fun r(params: WindowManager.LayoutParams) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}
