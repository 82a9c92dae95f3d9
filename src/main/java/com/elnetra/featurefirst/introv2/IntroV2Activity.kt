/*
 * Drives a four-page onboarding pager whose two buttons swap visibility as the page changes. A
 * page callback keeps exactly one button showing: Next on pages 0 to 2 and Get started on page 3.
 * Get started asks the ads host to navigate home under "pass_intro". The coroutine launched in
 * onCreate collects the host's back results and passes each matching result code on.
 */
package com.elnetra.featurefirst.introv2

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.base.FeatureActivityCallback
import com.elnetra.base.BaseApp
import com.elnetra.featurefirst.databinding.ActivityIntroBinding
import kotlinx.coroutines.launch
import navigation.ResultNavigationHost

/**
 * Onboarding v2: four pages (the third the full-screen native ad) with the v1 Next / Get started
 * buttons. Get started shows the "pass_intro" interstitial, then the main screen opens
 * (FeatureActivityCallback kind 2).
 */
class IntroV2Activity : AppCompatActivity() {

    lateinit var binding: ActivityIntroBinding

    /**
     * Looked up and cast anew on every use; the cast throws if the ads manager is not a
     * ResultNavigationHost.
     */
    private val adsHost get() = (application as BaseApp).appComponent.adsManager as ResultNavigationHost

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (application as BaseApp).appComponent.viewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // PAGES also drives the last-page test in the page callback, so changing it moves both
            // together.
            override fun getItemCount() = PAGES
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> IntroV2FirstFragment()
                1 -> IntroV2SecondFragment()
                2 -> IntroV2FullFragment()
                else -> IntroV2ThirdFragment()
            }
        }
        // Swiping stays enabled, which is the ViewPager2 default, so button visibility is set from
        // this callback, which fires for swipes and clicks alike.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With PAGES = 4, only position 3 counts as last.
                val last = position == PAGES - 1
                binding.ivStepFinish.visibility = if (last) View.GONE else View.VISIBLE
                binding.ivStepFinishStep3.visibility = if (last) View.VISIBLE else View.GONE
            }
        })
        binding.ivStepFinish.setOnClickListener {
            // There is no bound check; ViewPager2 clamps the target to the last item, and this
            // button is hidden on the last page in any case.
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
        }
        binding.ivStepFinishStep3.setOnClickListener { adsHost.navigateHome(this, "pass_intro") }
        lifecycleScope.launch {
            // CREATED keeps the collection running from here until the activity is destroyed;
            // results whose key is not "pass_intro" are skipped.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                adsHost.getBackResults().collect {
                    if (it.key == "pass_intro") FeatureActivityCallback(this@IntroV2Activity, 2)(it.resultCode)
                }
            }
        }
    }

    private companion object {
        const val PAGES = 4
    }
}
