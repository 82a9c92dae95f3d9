/*
 * Wires the settings rows to MoreMenuAction kinds. It also feeds two ads-manager streams, ad
 * events and back results, to MoreBannerCallback kinds 1 and 2 while the view lives. The binding
 * comes from ViewBindingDelegate over the inflated view. The view model is MainViewModel, whose
 * store, factory and extras come from ActivityOwnerProvider kinds 0, 2 and 1. The public helpers
 * let the callbacks reach the view model, a banner container and the base back handling.
 */
package app.helpfeedback

import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.ads.AdEvent
import app.ads.BackUiResource
import app.binding.ViewBindingDelegate
import base.BaseFragment
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.FragmentMoreMenuBinding
import com.elnetra.featuremain.ui.MainEvent
import com.elnetra.featuremain.ui.MainViewModel
import kotlinx.coroutines.launch
import navigation.ResultNavigationHost

/**
 * The settings ("more") screen: share the app, help and feedback, privacy policy, rate the app,
 * and back, which goes home after the back interstitial.
 */
class MoreMenuFragment : BaseFragment<FragmentMoreMenuBinding>(R.layout.fragment_more_menu) {

    override val binding by ViewBindingDelegate { fragment -> FragmentMoreMenuBinding.bind(fragment.requireView()) }

    @Suppress("UNCHECKED_CAST")
    override val viewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class,
        { ActivityOwnerProvider(this, 0)() as ViewModelStore },
        { ActivityOwnerProvider(this, 2)() as ViewModelProvider.Factory },
        { ActivityOwnerProvider(this, 1)() as CreationExtras }
    )

    val configRepository: Any get() = remoteConfigLazy.get()

    /**
     * The cast runs on each read, so an ads manager that is not a ResultNavigationHost throws
     * ClassCastException in setupViews or on back.
     */
    private val adsHost get() = adsManager as ResultNavigationHost

    override fun setupViews() {
        binding.layoutToolbar.ivLeft.setOnClickListener { MoreMenuAction(this, 0)() }
        binding.tvShare.setOnClickListener { MoreMenuAction(this, 1)() }
        binding.tvHelp.setOnClickListener { MoreMenuAction(this, 2)() }
        binding.tvPolicy.setOnClickListener { MoreMenuAction(this, 4)() }
        binding.tvRate.setOnClickListener { MoreMenuAction(this, 5)() }
        // Both collections run in the view lifecycle scope, so they stop when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            adsHost.adEvents.collect { MoreBannerCallback(this@MoreMenuFragment, 1)(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            adsHost.getBackResults().collect { MoreBannerCallback(this@MoreMenuFragment, 2)(it) }
        }
    }

    /** Back: the back interstitial first; its result (MoreBannerCallback) goes home. */
    override fun showBottomSheet() {
        // The tag names this screen's back placement. Its result arrives through getBackResults,
        // which setupViews collects.
        adsHost.navigateHome(requireActivity(), "back_setting_to_home")
    }

    fun sendEvent(event: MainEvent) = viewModel.sendEvent(event)

    fun showBannerNative(container: ViewGroup, event: AdEvent, tag: String) {
        (container as BannerNativeContainerLayout).bindAdView(event, tag)
    }

    fun showInterstitial(result: BackUiResource, key: String, callback: (Any) -> Unit) {
        handleBackResult(result, key) { callback(it) }
    }
}
