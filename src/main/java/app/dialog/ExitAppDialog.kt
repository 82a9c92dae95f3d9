/*
 * Shows an exit confirmation with an ad area below it, letting the user either cancel back into
 * the app or close every activity in the task with the same affinity. The ad container follows the
 * native ad state observed in setupObservers, and both ad hooks request the same placement name.
 * Back is routed through DialogKeyListener kind 0 to onCancel, that listener is removed again in
 * onDestroyView, and onDismissed fires after each dismissal.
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
import com.elnetra.featuremain.databinding.ExitAppDialogBinding

class ExitAppDialog : BaseGuideDialog(R.layout.exit_app_dialog, 0) {

    override val binding: ExitAppDialogBinding by ViewBindingDelegate { fragment: Fragment ->
        ExitAppDialogBinding.bind(fragment.requireView())
    }

    var onCancel: (() -> Unit)? = null
    var onDismissed: (() -> Unit)? = null

    private val type: ScreenType = ScreenType.NONE

    override fun setupObservers() {
        super.setupObservers()
        // The container is visible while the ad is loading, loaded or shown, and hidden otherwise.
        // The cast throws if adsManager is not an AdsManager.
        observe((adsManager as AdsManager).nativeAdState) {
            when (it.state) {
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
        // Set on the Dialog because Back presses reach the dialog window rather than the fragment
        // view; Back then calls onCancel without dismissing, unlike the Cancel button below.
        dialog?.setOnKeyListener(DialogKeyListener(this, 0))

        binding.tvCancel.setOnClickListener {
            onCancel?.invoke()
            dismiss()
        }

        binding.tvExit.setOnClickListener {
            // Finishes this activity and those below it with the same affinity, ending the app's
            // visible task.
            requireActivity().finishAffinity()
        }
    }

    override fun showBannerAd() {
        adsManager.showBanner(requireActivity(), "exit_app_bottom")
    }

    override fun showNativeAd() {
        adsManager.showNative(requireActivity(), "exit_app_bottom", false)

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the listener, which holds this fragment, so the dialog no longer calls into a
        // destroyed view.
        dialog?.setOnKeyListener(null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base handling so the caller hears of every close, from Cancel or any
        // other dismissal.
        onDismissed?.invoke()
    }
}
