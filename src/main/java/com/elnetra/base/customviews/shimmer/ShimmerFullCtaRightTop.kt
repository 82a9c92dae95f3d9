/*
 * Builds a card-shaped ad placeholder from layout_shimmer_full_cta_right_top and passes its child
 * views to the inherited bindAdViews once an ad arrives. Every constructor reads the lazy binding,
 * so the layout is inflated and its children are resolved during construction. The constructor
 * then sets the card background colour. bindData later reads the views from that cached binding,
 * so each instance looks up its children only once.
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
import bindings.ShimmerFullCtaRightTopBinding
import com.elnetra.base.R
import ads.NativeAdContent
import bindings.ViewFinder as ViewLookup

class ShimmerFullCtaRightTop : BaseShimmerBannerNative {

    /**
     * The first read runs inflateBinding and caches the result. Each constructor makes that first
     * read, so bindData always finds the layout already inflated.
     */
    private val binding: ShimmerFullCtaRightTopBinding by lazy {
        inflateBinding()
    }

    constructor(context: Context) : super(context) {
        // Inflate the layout right away
        binding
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
        // The container passed is the inner layout_handle_remote_ui view rather than this card,
        // and the media slot is null, even though inflateBinding still insists that a media_view
        // child exists.
        bindAdViews(ad, binding.layoutHandleRemoteUi, binding.icon, binding.cta, binding.primary, binding.body, null)
    }

    // Inflates the layout and looks up every required child view
    private fun inflateBinding(): ShimmerFullCtaRightTopBinding {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_shimmer_full_cta_right_top, this)
        // id always holds the ID currently being checked, so when the nested checks fall through
        // it names the first view that was missing. For example, if body and cta resolve but icon
        // does not, id stays R.id.icon.
        var id = R.id.body
        // A view found under this ID but of another class makes the nullable cast throw
        // ClassCastException instead of reaching the missing-view error below.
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
                        // media_view only has to be present; it is not kept in the binding.
                        if ((ViewLookup.findChildView(id, this) as ImageAutoScale?) != null) {
                            id = R.id.primary
                            val primary = ViewLookup.findChildView(id, this) as MaterialTextView?
                            if (primary != null) {
                                return ShimmerFullCtaRightTopBinding(this, body, cta, icon, layoutHandleRemoteUi, primary)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric ID into its
        // resource name for the message.
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
