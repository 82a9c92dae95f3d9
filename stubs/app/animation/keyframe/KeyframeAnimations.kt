// Stand-ins for lottie's BaseKeyframeAnimation and its point/path animations, built from AnimationFrames.
package app.animation.keyframe

import android.graphics.PointF
import app.animation.frame.AnimationFrame
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation
import com.airbnb.lottie.value.Keyframe

open class KeyframeAnimation(val animation: BaseKeyframeAnimation<*, *>)

private fun keyframes(frames: List<*>): List<Keyframe<PointF>> = frames.map { (it as AnimationFrame).keyframe }

class StaticFrameAnimation(frames: ArrayList<*>, kind: Int) : KeyframeAnimation(PointKeyframeAnimation(keyframes(frames)))

class FrameSequenceAnimation(frames: ArrayList<*>) : KeyframeAnimation(PathKeyframeAnimation(keyframes(frames)))
