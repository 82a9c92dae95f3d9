/*
 * Shows a guide with an ad area at its bottom, where both the close icon and the allow button only
 * dismiss it. The ad container's visibility follows the observed native ad state, the two ad hooks
 * request the guide dialog's placement name, and onDismissed lets the caller react to every close.
 */
package app.dialog

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import app.adhelpers.showBanner
import app.adhelpers.showNative
import app.ads.AdDisplayState
import ads.AdsManager
import app.binding.ViewBindingDelegate
import extensions.gone
import extensions.visible
import app.flow.observe
import screens.ScreenType
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.DialogGuideBinding

class GuideDialog : BaseGuideDialog(R.layout.dialog_guide, 1) {

    override val binding: DialogGuideBinding by ViewBindingDelegate { fragment: Fragment ->
        DialogGuideBinding.bind(fragment.requireView())
    }

    var onDismissed: (() -> Unit)? = null
    private val type: ScreenType = ScreenType.NONE
    override fun setupObservers() {
        super.setupObservers()
        // The container is visible while the ad is loading, loaded or shown, and hidden otherwise.
        // The cast throws if adsManager is not an AdsManager.
        observe((adsManager as AdsManager).nativeAdState) { adState ->
            when (adState.state) {
                AdDisplayState.LOADING, AdDisplayState.LOADED -> {
                    binding.layoutBannerNative.visible()
                }

                AdDisplayState.IMPRESSION -> {
                    binding.layoutBannerNative.visible()
                }

                else -> {
                    binding.layoutBannerNative.gone()
                }
            }
        }
    }

    override fun setupListeners() {
        with(binding) {
            ivClose.setOnClickListener {
                dismiss()
            }
            // Allow closes just like the close icon; no other callback runs here besides
            // onDismissed.
            tvAllow.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun showNativeAd() {
        adsManager.showNative(requireActivity(), "guide_dialog_bottom", true)
    }

    override fun showBannerAd() {
        adsManager.showBanner(requireActivity(), "guide_dialog_bottom")
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Invoked after the base handling, for any close path, including the two buttons above.
        onDismissed?.invoke()
    }
}
