// Stand-in for the ad SDK's loaded native ad (AppLovin MaxNativeAd and its assets), which cannot be
// had here. No native ad ever loads, so nothing is registered for clicks or impressions.
package ads

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

class NativeAdContent(
    val title: String?,
    val body: String?,
    val callToAction: String?,
    val icon: Drawable?,
    val mediaView: View?
) {
    fun prepareForInteraction(clickableViews: List<View>, container: ViewGroup): Boolean = false
}
