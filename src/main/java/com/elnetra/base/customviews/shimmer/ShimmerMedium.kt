/*
 * Hosts layout_shimmer_medium inside the inherited base view and forwards its icon, button, title,
 * body and media card to bindAdViews. Each constructor reads the lazy binding, which inflates the
 * layout and checks all five children, and then calls the inherited setupDefaultSmallMedium. Every
 * child that is looked up is kept in the binding, and none is discarded.
 */
package com.elnetra.base.customviews.shimmer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import bindings.ShimmerMediumBinding
import com.elnetra.base.R
import ads.NativeAdContent
import bindings.ViewFinder as ViewLookup

class ShimmerMedium : BaseShimmerBannerNative {

    /**
     * Filled on first access. Every constructor forces that access, so the views already exist
     * when bindData reads them.
     */
    private val binding: ShimmerMediumBinding by lazy {
        inflateBinding()
    }

    constructor(context: Context) : super(context) {
        // Inflate the layout right away
        binding
        setupDefaultSmallMedium()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding
        setupDefaultSmallMedium()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        binding
        setupDefaultSmallMedium()
    }
    override fun bindData(ad: NativeAdContent) {
        // Unlike the full-width variants, this passes the view itself as the ad container and
        // supplies cv_media_view as the media slot.
        bindAdViews(ad, this, binding.icon, binding.cta, binding.primary, binding.body, binding.cvMediaView)
    }

    // Inflates the layout and looks up every required child view
    private fun inflateBinding(): ShimmerMediumBinding {
        // inflate attaches the layout under this view, so the ID lookups below search these
        // children.
        LayoutInflater.from(context).inflate(R.layout.layout_shimmer_medium, this)
        // Lookups run in the order body, cta, cv_media_view, icon, primary. id tracks the one
        // being checked, so the exception names the first ID in that order that is missing.
        var id = R.id.body
        // A matching ID on a view of another class throws ClassCastException from this cast rather
        // than leading to the missing-view error.
        val body = ViewLookup.findChildView(id, this) as MaterialTextView?
        if (body != null) {
            id = R.id.cta
            val cta = ViewLookup.findChildView(id, this) as MaterialButton?
            if (cta != null) {
                id = R.id.cv_media_view
                val cvMediaView = ViewLookup.findChildView(id, this) as MaterialCardView?
                if (cvMediaView != null) {
                    id = R.id.icon
                    val icon = ViewLookup.findChildView(id, this) as ShapeableImageView?
                    if (icon != null) {
                        id = R.id.primary
                        val primary = ViewLookup.findChildView(id, this) as MaterialTextView?
                        if (primary != null) {
                            return ShimmerMediumBinding(this, body, cta, cvMediaView, icon, primary)
                        }
                    }
                }
            }
        }
        // Only a null lookup reaches here. If body and cta exist but cv_media_view is absent, the
        // message names cv_media_view.
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
