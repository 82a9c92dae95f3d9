/*
 * Runs a three-page onboarding pager that only its buttons can move, then leaves through the ads
 * host. onCreate builds the binding, creates the view model, sets up the pager and both buttons,
 * and launches two coroutines in lifecycleScope. One hands the host's ad events to
 * IntroLifecycleStarter and the other hands its back results to IntroPassLifecycleStarter, each
 * given this activity. next() either advances the pager or, on the last page, asks the host to
 * navigate home under the "pass_intro" key.
 */
package com.elnetra.featurefirst.intro

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ads.AdEvent
import app.ads.BackUiResource
import app.base.FeatureActivityCallback
import app.config.RemoteConfigRepository
import app.intro.IntroLifecycleStarter
import app.intro.IntroPageChangeListener
import app.intro.IntroPassLifecycleStarter
import app.intro.IntroViewModelProvider
import app.intro2.IntroViewModel
import com.elnetra.base.BaseApp
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.ActivityIntroBinding
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import navigation.ResultNavigationHost

/**
 * Onboarding: three pages with a Next button; on the last page Get started shows the "pass_intro"
 * interstitial, after which the main screen opens (FeatureActivityCallback kind 2).
 */
class IntroActivity : AppCompatActivity() {

    lateinit var binding: ActivityIntroBinding

    /**
     * Re-read on each access; the cast throws ClassCastException if the application class is not
     * BaseApp.
     */
    val appConfig: RemoteConfigRepository get() = (application as BaseApp).appComponent.remoteConfigStore

    /**
     * Looked up and cast anew on every use, not cached.
     */
    private val adsHost get() = (application as BaseApp).appComponent.adsManager as ResultNavigationHost

    /**
     * The store comes from provider index 1, the factory from index 0 and the extras from index 2.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: IntroViewModel by ViewModelLazy(
        IntroViewModel::class,
        { IntroViewModelProvider(this, 1)() as ViewModelStore },
        { IntroViewModelProvider(this, 0)() as ViewModelProvider.Factory },
        { IntroViewModelProvider(this, 2)() as CreationExtras }
    )

    /**
     * The factory used when a view model is requested without one of its own, taken from the app
     * component.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (application as BaseApp).appComponent.viewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Reading the lazy property forces the view model to be created now, during onCreate,
        // rather than on first real use.
        viewModel
        // Swiping is off, so pages change only through next().
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 3
            // Positions 0 and 1 map to the first two pages; every other position, which with three
            // items means 2, gets the third page.
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> IntroFirstPage()
                1 -> IntroSecondPage()
                else -> IntroThirdPage()
            }
        }
        // Registered after the adapter is set, so the callback sees the pager's real page
        // positions.
        binding.viewPager.registerOnPageChangeCallback(IntroPageChangeListener(this))
        binding.ivStepFinish.setOnClickListener { next() }
        binding.ivStepFinishStep3.setOnClickListener { next() }
        // The SharedFlow casts are unchecked: the element type is erased, so a wrong type fails
        // only when an element is used. Both coroutines end when lifecycleScope is cancelled at
        // destroy.
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch { IntroLifecycleStarter(this@IntroActivity, adsHost.adEvents as SharedFlow<AdEvent>, this@IntroActivity).start() }
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch {
            IntroPassLifecycleStarter(this@IntroActivity, adsHost.getBackResults() as SharedFlow<BackUiResource>, this@IntroActivity).start()
        }
    }

    /** Next page, or on the last page Get started: the "pass_intro" interstitial, then main. */
    private fun next() {
        // Example: on page 1 the pager smooth-scrolls to 2; on page 2, the last of three, the host
        // is asked to navigate home instead.
        val current = binding.viewPager.currentItem
        if (current < 2) binding.viewPager.setCurrentItem(current + 1, true)
        else adsHost.navigateHome(this, "pass_intro")
    }

    fun loadBannerAd(container: BannerNativeContainerLayout, event: AdEvent, tag: String) {
        // Delegates the whole bind to the container, passing the event and tag through unchanged.
        container.bindAdView(event, tag)
    }

    /** The interstitial for [key] is over (or none showed): [callback] goes on. */
    fun showInterstitialAd(result: BackUiResource, key: String, callback: FeatureActivityCallback) {
        // Results for any other key are dropped silently; the callback receives only the result
        // code.
        if (result.key == key) callback(result.resultCode)
    }
}
