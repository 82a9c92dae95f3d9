package com.elnetra.featurefirst.introv3

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.FeatureActivityCallback
import com.elnetra.base.BaseApp
import com.elnetra.featurefirst.databinding.ActivityIntroV3Binding
import kotlinx.coroutines.launch
import navigation.ResultNavigationHost

/**
 * Onboarding v3: first, second, full-screen ad and third page, each with its own button. When the
 * "pass_intro" interstitial of the third page is over, the main screen opens.
 */
class IntroV3Activity : AppCompatActivity() {

    lateinit var binding: ActivityIntroV3Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntroV3Binding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 4
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> IntroV3FirstFragment()
                1 -> IntroV3SecondFragment()
                2 -> IntroV3FullFragment()
                else -> IntroV3ThirdFragment()
            }
        }
        val adsHost = (application as BaseApp).appComponent.adsManager as ResultNavigationHost
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                adsHost.getBackResults().collect {
                    if (it.key == "pass_intro") FeatureActivityCallback(this@IntroV3Activity, 2)(it.resultCode)
                }
            }
        }
    }

    companion object {
        /** Set when the first-open events were already sent elsewhere: the third page skips them. */
        @JvmStatic
        var skipFirstOpenLog = false
    }
}
