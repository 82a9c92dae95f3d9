package com.elnetra.featurefirst.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.featurefirst.R
import com.google.android.material.textview.MaterialTextView

/** Binding of fragment_intro_v2: a v2 intro page with its bottom native ad slot. */
class FragmentIntroV2Binding(
    private val root: View,
    val ivIntroduction: AppCompatImageView,
    val tvIntroductionTitle: MaterialTextView,
    val nativeAdContainer: BannerNativeContainerLayout,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        fun bind(root: View) = FragmentIntroV2Binding(
            root, root.findViewById<AppCompatImageView>(R.id.iv_introduction)!!,
            root.findViewById<MaterialTextView>(R.id.tv_introduction_title)!!,
            root.findViewById<BannerNativeContainerLayout>(R.id.native_ad_container)!!
        )
    }
}

/** Binding of fragment_intro_v3: a v3 intro page with its own Next button and bottom ad slot. */
class FragmentIntroV3Binding(
    private val root: View,
    val ivIntroduction: AppCompatImageView,
    val tvIntroductionTitle: MaterialTextView,
    val tvNext: AppCompatTextView,
    val layoutBannerNative: BannerNativeContainerLayout,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        fun bind(root: View) = FragmentIntroV3Binding(
            root, root.findViewById<AppCompatImageView>(R.id.iv_introduction)!!,
            root.findViewById<MaterialTextView>(R.id.tv_introduction_title)!!,
            root.findViewById<AppCompatTextView>(R.id.tv_next)!!,
            root.findViewById<BannerNativeContainerLayout>(R.id.layout_banner_native)!!
        )
    }
}

/** Binding of fragment_intro_full: the full-screen native ad page of intro v2 and v3. */
class FragmentIntroFullBinding(private val root: View, val nativeAdContainer: BannerNativeContainerLayout) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        fun bind(root: View) =
            FragmentIntroFullBinding(root, root.findViewById<BannerNativeContainerLayout>(R.id.native_ad_container)!!)
    }
}

/** Binding of activity_intro_v3: the pager alone (each v3 page has its own button). */
class ActivityIntroV3Binding(private val root: FrameLayout, val viewPager: ViewPager2) : ViewBinding {
    override fun getRoot(): FrameLayout = root

    companion object {
        fun inflate(inflater: LayoutInflater): ActivityIntroV3Binding {
            val root = inflater.inflate(R.layout.activity_intro_v3, null, false) as FrameLayout
            return ActivityIntroV3Binding(root, root.findViewById<ViewPager2>(R.id.view_pager)!!)
        }
    }
}
