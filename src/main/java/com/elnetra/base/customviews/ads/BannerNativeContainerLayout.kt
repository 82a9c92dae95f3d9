package com.elnetra.base.customviews.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ads.AdEvent

/**
 * The slot a banner or native ad is shown in. With no ad SDK no ad view ever arrives, so the slot
 * stays empty.
 */
class BannerNativeContainerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Shows the slot for an ad that became ready for [key].
     */
    fun bindAdView(event: AdEvent, key: String) {
        if (event.key == key) {
            visibility = VISIBLE
        }
    }
}
