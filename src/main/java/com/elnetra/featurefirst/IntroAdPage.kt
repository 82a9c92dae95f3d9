package com.elnetra.featurefirst

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ads.AdEvent
import com.elnetra.base.BaseApp
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import kotlinx.coroutines.launch
import navigation.ResultNavigationHost

/** A page of intro v2 or v3: it shows the ads manager's ad-ready events in its own slot. */
abstract class IntroAdPage(layoutId: Int) : Fragment(layoutId) {

    val component get() = (requireActivity().application as BaseApp).appComponent

    fun showNativeAd(container: BannerNativeContainerLayout, event: AdEvent, tag: String) {
        container.bindAdView(event, tag)
    }

    /** Each ad-ready event goes to [action] (ActionLambda of the page's kind) while the view lives. */
    protected fun collectAdEvents(action: (Any?) -> Any?) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                (component.adsManager as ResultNavigationHost).adEvents.collect { action(it) }
            }
        }
    }
}
