// Stand-ins for lottie's AnimatableValue, Keyframe and keyframe animations under the merged class's names: a frame
// wraps a lottie Keyframe<PointF>; the animations are lottie's PointKeyframeAnimation and PathKeyframeAnimation.
package app.animation

import app.animation.keyframe.KeyframeAnimation

interface AnimatedValueSource {
    fun createAnimation(): KeyframeAnimation
    fun keyframes(): List<*>
    fun isStatic(): Boolean
}
