/*
 * Inflates layout_shimmer_full_cta_top into this card-based placeholder and wires its icon,
 * button, title and body views into the inherited bindAdViews. All three constructors read the
 * lazy binding first, which inflates the layout and resolves the required children before the
 * background colour is set. A layout without one of those children therefore fails at construction
 * time instead of at the first bindData call.
 */
package com.elnetra.base.customviews.shimmer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.elnetra.base.customviews.ImageAutoScale
import bindings.ShimmerFullCtaTopBinding
import com.elnetra.base.R
import ads.NativeAdContent
import bindings.ViewFinder as ViewLookup

class ShimmerFullCtaTop : BaseShimmerBannerNative {

    /**
     * Inflation happens on the first read, and each constructor performs that read.
     */
    private val binding: ShimmerFullCtaTopBinding by lazy {
        inflateBinding()
    }

    constructor(context: Context) : super(context) {
        // Inflate the layout right away
        binding
        // The background colour is applied after the children are attached; it is the same colour
        // resource that the other full-width variant uses.
        setCardBackgroundColor(context.getColor(R.color.color_bg_shimmer_banner_native_ads))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding
        setCardBackgroundColor(context.getColor(R.color.color_bg_shimmer_banner_native_ads))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        binding
        setCardBackgroundColor(context.getColor(R.color.color_bg_shimmer_banner_native_ads))
    }

    override fun bindData(ad: NativeAdContent) {
        // The ad container is layout_handle_remote_ui rather than this view, and null is passed
        // for media, so no media view from this layout is handed to bindAdViews.
        bindAdViews(ad, binding.layoutHandleRemoteUi, binding.icon, binding.cta, binding.primary, binding.body, null)
    }

    // Inflates the layout and looks up every required child view
    private fun inflateBinding(): ShimmerFullCtaTopBinding {
        // With a non-null root and no attach flag, inflate adds the layout's views as children of
        // this view, so the lookups below search them.
        LayoutInflater.from(context)
            .inflate(R.layout.layout_shimmer_full_cta_top, this)
        // id is reassigned before each lookup, so after the first failed check it still names the
        // missing view, which is what the exception reports.
        var id = R.id.body
        val body = ViewLookup.findChildView(id, this) as MaterialTextView?
        if (body != null) {
            id = R.id.cta
            val cta = ViewLookup.findChildView(id, this) as MaterialButton?
            if (cta != null) {
                id = R.id.icon
                val icon = ViewLookup.findChildView(id, this) as ShapeableImageView?
                if (icon != null) {
                    id = R.id.layout_handle_remote_ui
                    val layoutHandleRemoteUi = ViewLookup.findChildView(id, this) as LinearLayoutCompat?
                    if (layoutHandleRemoteUi != null) {
                        id = R.id.media_view
                        // The cast checks only that media_view exists and has the right type; the
                        // view itself is dropped.
                        if ((ViewLookup.findChildView(id, this) as ImageAutoScale?) != null) {
                            id = R.id.primary
                            val primary = ViewLookup.findChildView(id, this) as MaterialTextView?
                            if (primary != null) {
                                return ShimmerFullCtaTopBinding(this, body, cta, icon, layoutHandleRemoteUi, primary)
                            }
                        }
                    }
                }
            }
        }
        // Only a null lookup reaches here. A missing icon, for example, leaves id as R.id.icon and
        // produces an error naming that resource.
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
