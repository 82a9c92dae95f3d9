// Stand-in for the ad SDK's native ad templates (AppLovin MAX native views): with no ad SDK no
// native ad is rendered; each template only gives the binding of its own (empty) view.
package com.elnetra.base.customviews.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

abstract class NativeAdTemplateView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

private fun bindingOf(view: View) = ViewBinding { view }

class NativeFullCtaRightTopView(c: Context, a: AttributeSet? = null) : NativeAdTemplateView(c, a) { companion object { fun createBinding(v: NativeFullCtaRightTopView) = bindingOf(v) } }
class NativeFullCtaRightView(c: Context, a: AttributeSet? = null) : NativeAdTemplateView(c, a) { companion object { fun createBinding(v: NativeFullCtaRightView) = bindingOf(v) } }
class NativeFullCtaTopView(c: Context, a: AttributeSet? = null) : NativeAdTemplateView(c, a) { companion object { fun createBinding(v: NativeFullCtaTopView) = bindingOf(v) } }
class NativeFullView(c: Context, a: AttributeSet? = null) : NativeAdTemplateView(c, a) { companion object { fun createBinding(v: NativeFullView) = bindingOf(v) } }
class NativeMediumCtaMiddleView(c: Context, a: AttributeSet? = null) : NativeAdTemplateView(c, a) { companion object { fun createBinding(v: NativeMediumCtaMiddleView) = bindingOf(v) } }
class NativeMediumCtaRightTopView(c: Context, a: AttributeSet? = null) : NativeAdTemplateView(c, a) { companion object { fun createBinding(v: NativeMediumCtaRightTopView) = bindingOf(v) } }
class NativeMediumCtaRightView(c: Context, a: AttributeSet? = null) : NativeAdTemplateView(c, a) { companion object { fun createBinding(v: NativeMediumCtaRightView) = bindingOf(v) } }
class NativeMediumCtaTopView(c: Context, a: AttributeSet? = null) : NativeAdTemplateView(c, a) { companion object { fun createBinding(v: NativeMediumCtaTopView) = bindingOf(v) } }
class NativeMediumMediaBottomView(c: Context, a: AttributeSet? = null) : NativeAdTemplateView(c, a) { companion object { fun createBinding(v: NativeMediumMediaBottomView) = bindingOf(v) } }
class NativeMediumMediaLeftView(c: Context, a: AttributeSet? = null) : NativeAdTemplateView(c, a) { companion object { fun createBinding(v: NativeMediumMediaLeftView) = bindingOf(v) } }
class NativeMediumMediaRightView(c: Context, a: AttributeSet? = null) : NativeAdTemplateView(c, a) { companion object { fun createBinding(v: NativeMediumMediaRightView) = bindingOf(v) } }
class NativeMediumMediaTopView(c: Context, a: AttributeSet? = null) : NativeAdTemplateView(c, a) { companion object { fun createBinding(v: NativeMediumMediaTopView) = bindingOf(v) } }
class NativeMediumView(c: Context, a: AttributeSet? = null) : NativeAdTemplateView(c, a) { companion object { fun createBinding(v: NativeMediumView) = bindingOf(v) } }
class NativeSmallCtaRightView(c: Context, a: AttributeSet? = null) : NativeAdTemplateView(c, a) { companion object { fun createBinding(v: NativeSmallCtaRightView) = bindingOf(v) } }
class NativeSmallCtaTopView(c: Context, a: AttributeSet? = null) : NativeAdTemplateView(c, a) { companion object { fun createBinding(v: NativeSmallCtaTopView) = bindingOf(v) } }
class NativeSmallIconLeftView(c: Context, a: AttributeSet? = null) : NativeAdTemplateView(c, a) { companion object { fun createBinding(v: NativeSmallIconLeftView) = bindingOf(v) } }
class NativeSmallIconRightView(c: Context, a: AttributeSet? = null) : NativeAdTemplateView(c, a) { companion object { fun createBinding(v: NativeSmallIconRightView) = bindingOf(v) } }
class NativeSmallView(c: Context, a: AttributeSet? = null) : NativeAdTemplateView(c, a) { companion object { fun createBinding(v: NativeSmallView) = bindingOf(v) } }
