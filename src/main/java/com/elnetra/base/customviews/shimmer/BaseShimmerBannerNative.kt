package com.elnetra.base.customviews.shimmer

import ads.NativeAdContent
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.elnetra.base.R

/**
 * Card that holds a native ad's views: a grey placeholder until [bindData] fills it with an ad.
 */
abstract class BaseShimmerBannerNative : MaterialCardView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    abstract fun bindData(ad: NativeAdContent)

    /** Card look of the small and medium templates. */
    protected fun setupDefaultSmallMedium() {
        setCardBackgroundColor(context.getColor(R.color.color_bg_shimmer_banner_native_ads))
    }

    /**
     * Puts the ad's assets into the template views and registers them with the ad under [root].
     * The media is added to [media] only when the template has a media slot.
     */
    protected fun bindAdViews(
        ad: NativeAdContent,
        root: ViewGroup,
        icon: ImageView,
        cta: TextView,
        primary: TextView,
        body: TextView,
        media: ViewGroup?
    ) {
        primary.text = ad.title
        body.text = ad.body
        cta.text = ad.callToAction
        icon.setImageDrawable(ad.icon)
        val mediaView = ad.mediaView
        if (media != null && mediaView != null) {
            media.removeAllViews()
            media.addView(mediaView)
        }
        ad.prepareForInteraction(listOf(icon, cta, primary, body), root)
    }
}
