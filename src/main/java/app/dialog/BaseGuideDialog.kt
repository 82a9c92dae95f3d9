package app.dialog

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.ads.AdEvent
import com.elnetra.base.BaseApp
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the bottom-sheet dialogs that carry an ad slot (exit, scan guide): inflates [layoutId],
 * then sets up the listeners and observers and asks for the dialog's native ad, the slot the home
 * screen preloads for it. [variant] tells the dialogs apart: 0 exit, 1 guide.
 */
abstract class BaseGuideDialog(layoutId: Int, val variant: Int) : BottomSheetDialogFragment(layoutId) {

    abstract val binding: ViewBinding

    /** The app's ads manager. */
    val adsManager: Any get() = (requireContext().applicationContext as BaseApp).appComponent.adsManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupObservers()
        showNativeAd()
    }

    open fun setupObservers() {}

    abstract fun setupListeners()

    abstract fun showBannerAd()

    abstract fun showNativeAd()

    /**
     * An ad became ready: it is shown in [container] when it is the one for [tag].
     */
    fun showNativeAd(container: BannerNativeContainerLayout, event: AdEvent, tag: String) {
        container.bindAdView(event, tag)
    }
}
