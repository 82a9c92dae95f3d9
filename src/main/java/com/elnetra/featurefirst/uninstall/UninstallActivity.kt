/*
 * Shows a pre-uninstall screen whose back press is routed through the ads host and which leads on
 * to the reason screen. onCreate creates the view model, wires the button and the back callback,
 * then launches two starters in lifecycleScope. One gets the host's ad events and the other its
 * back results, and each is given this activity and its coroutine scope. handleBackResult runs the
 * exit action only for results tagged with the given screen name.
 */
package com.elnetra.featurefirst.uninstall

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.actions.ActivityAction
import app.ads.AdEvent
import app.ads.BackUiResource
import app.uninstall.UninstallLifecycleStarter
import app.uninstall.UninstallScreenStarter
import app.uninstall.UninstallViewModel
import app.uninstall.UninstallViewModelAccessor
import com.elnetra.base.BaseApp
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.featurefirst.databinding.ActivityUninstallBinding
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import navigation.ResultNavigationHost

/**
 * The "before you uninstall" screen: a bottom banner ("uninstall_bottom"), a button on to the
 * reason screen, and back through the "uninstall" ad, after which the screen closes
 * (ActivityAction kind 5).
 */
class UninstallActivity : AppCompatActivity() {

    lateinit var binding: ActivityUninstallBinding

    /**
     * Looked up and cast anew on every use; the cast throws if the ads manager is not a
     * ResultNavigationHost.
     */
    private val adsHost get() = (application as BaseApp).appComponent.adsManager as ResultNavigationHost

    /**
     * The store comes from accessor index 1, the factory from index 0 and the extras from index 2.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: UninstallViewModel by ViewModelLazy(
        UninstallViewModel::class,
        { UninstallViewModelAccessor(this, 1)() as ViewModelStore },
        { UninstallViewModelAccessor(this, 0)() as ViewModelProvider.Factory },
        { UninstallViewModelAccessor(this, 2)() as CreationExtras }
    )

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (application as BaseApp).appComponent.viewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUninstallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Reading the lazy property forces the view model to be created during onCreate.
        viewModel
        binding.tvUninstall.setOnClickListener {
            // The reason screen opens on top, and this one stays in the back stack.
            startActivity(Intent(this, ReasonUninstallActivity::class.java))
        }
        // While the activity is at least STARTED, this callback replaces the default back
        // handling, so back never finishes the activity directly; it asks the host to navigate
        // home under the "uninstall" key.
        onBackPressedDispatcher.addCallback(this) { adsHost.navigateHome(this@UninstallActivity, "uninstall") }
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch {
            // The SharedFlow cast is unchecked: the erased element type is only checked when an
            // element is used.
            UninstallScreenStarter(this@UninstallActivity, adsHost.adEvents as SharedFlow<AdEvent>, this@UninstallActivity)(this)
        }
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch {
            // Runs in a separate coroutine from the ad-event starter, so neither waits on the
            // other.
            UninstallLifecycleStarter(
                this@UninstallActivity, adsHost.getBackResults() as SharedFlow<BackUiResource>, this@UninstallActivity
            )(this)
        }
    }

    fun showBannerNative(adContainerLayout: BannerNativeContainerLayout, adNativeEvent: AdEvent, tagKey: String) {
        // Delegates the whole bind to the container, passing the event and tag through unchanged.
        adContainerLayout.bindAdView(adNativeEvent, tagKey)
    }

    /** The back ad of [screenName] is over: [onExitRequested] goes on. */
    fun handleBackResult(result: BackUiResource, screenName: String, onExitRequested: ActivityAction) {
        // Results for other screen names are dropped, and the result code is not passed on.
        if (result.key == screenName) onExitRequested()
    }
}
