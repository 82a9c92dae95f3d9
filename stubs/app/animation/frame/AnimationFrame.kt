// Stand-in for lottie's Keyframe as the merged class sees it: wraps a Keyframe<PointF>.
package app.animation.frame

import android.graphics.PointF
import com.airbnb.lottie.value.Keyframe

class AnimationFrame(val keyframe: Keyframe<PointF>) {
    fun isStatic(): Boolean = keyframe.isStatic
}
