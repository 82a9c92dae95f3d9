/*
 * Collects an optional leaving reason, logs it and then opens the system uninstall dialog for this
 * package. onCreate creates the view model, wires the Uninstall button and launches
 * ReasonScreenStarter in lifecycleScope. The starter gets the ads host's ad events and this
 * activity, passed twice, and is run with the coroutine's scope.
 */
package com.elnetra.featurefirst.uninstall

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.ads.AdEvent
import app.uninstall.ReasonScreenStarter
import app.uninstall.ReasonViewModel
import app.uninstall.ReasonViewModelAccessor
import com.elnetra.base.BaseApp
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.featurefirst.databinding.ActivityReasonUninstallBinding
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import navigation.ResultNavigationHost

/**
 * Asks why the user leaves; Uninstall logs the picked reason and opens the system uninstall for
 * this app. The ad events go to ReasonEventHandler kind 2 (the bottom slot).
 */
class ReasonUninstallActivity : AppCompatActivity() {

    lateinit var binding: ActivityReasonUninstallBinding

    /**
     * Re-read on every access; the cast throws if the application class is not BaseApp.
     */
    private val component get() = (application as BaseApp).appComponent

    /**
     * The store comes from accessor index 1, the factory from index 0 and the extras from index 2.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: ReasonViewModel by ViewModelLazy(
        ReasonViewModel::class,
        { ReasonViewModelAccessor(this, 1)() as ViewModelStore },
        { ReasonViewModelAccessor(this, 0)() as ViewModelProvider.Factory },
        { ReasonViewModelAccessor(this, 2)() as CreationExtras }
    )

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (application as BaseApp).appComponent.viewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReasonUninstallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Reading the lazy property forces the view model to be created during onCreate.
        viewModel
        binding.tvUninstall.setOnClickListener {
            // A value of -1 means no reason is picked: nothing is logged, but the uninstall dialog
            // still opens.
            val checked = binding.rgReason.checkedRadioButtonId
            // The event name is built from the checked button's id entry name, so an id declared
            // as rb_x logs uninstall_reason_rb_x. An id with no resource entry, such as one from
            // View.generateViewId, makes getResourceEntryName throw.
            if (checked != -1) component.eventTracker.logEvent("uninstall_reason_" + resources.getResourceEntryName(checked))
            // ACTION_DELETE with this app's package: URI asks the system to uninstall this app;
            // this screen stays open underneath.
            startActivity(Intent(Intent.ACTION_DELETE, Uri.parse("package:$packageName")))
        }
        lifecycleScope.launch {
            // The SharedFlow<*> cast is unchecked; any collection the starter does ends when
            // lifecycleScope is cancelled at destroy.
            ReasonScreenStarter(
                this@ReasonUninstallActivity,
                (component.adsManager as ResultNavigationHost).adEvents as SharedFlow<*>,
                this@ReasonUninstallActivity
            )(this)
        }
    }

    fun showBannerNative(adContainerLayout: BannerNativeContainerLayout, adNativeEvent: AdEvent, tagKey: String) {
        // Delegates the whole bind to the container, passing the event and tag through unchanged.
        adContainerLayout.bindAdView(adNativeEvent, tagKey)
    }
}
