/*
 * Provides the pages of the intro v3 pager, none of which holds a view model. Each page binds its
 * layout in onViewCreated, wires its own controls and hands a page-specific ActionLambda to
 * collectAdEvents. The three content pages share fragment_intro_v3 and differ in image, title,
 * button label and the IntroLazyInitializer kind their button runs. The full ad page wires no
 * button.
 */
package com.elnetra.featurefirst.introv3

import android.os.Bundle
import android.view.View
import app.intro.IntroLazyInitializer
import app.intro2.ActionLambda
import com.elnetra.featurefirst.IntroAdPage
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.FragmentIntroFullBinding
import com.elnetra.featurefirst.databinding.FragmentIntroV3Binding

/** The full-screen native ad page ("intro_item_v3_full"); the user swipes past it. */
class IntroV3FullFragment : IntroAdPage(R.layout.fragment_intro_full) {
    lateinit var binding: FragmentIntroFullBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentIntroFullBinding.bind(view)
        // ActionLambda index 4 here; the content pages use 5, 6 and 7.
        collectAdEvents(ActionLambda(this, 4))
    }
}

/** Next moves to the next page (IntroLazyInitializer kind 3). */
class IntroV3FirstFragment : IntroAdPage(R.layout.fragment_intro_v3) {
    lateinit var binding: FragmentIntroV3Binding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentIntroV3Binding.bind(view)
        // Each click builds a fresh IntroLazyInitializer and runs it at once; nothing is kept
        // between clicks.
        binding.tvNext.setOnClickListener { IntroLazyInitializer(this, 3)() }
        collectAdEvents(ActionLambda(this, 5))
    }
}

/** Next moves to the next page (IntroLazyInitializer kind 4). */
class IntroV3SecondFragment : IntroAdPage(R.layout.fragment_intro_v3) {
    lateinit var binding: FragmentIntroV3Binding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentIntroV3Binding.bind(view)
        // The image is set after binding; the title and button text keep the layout's values.
        binding.ivIntroduction.setImageResource(R.drawable.bg_intro_2)
        binding.tvNext.setOnClickListener { IntroLazyInitializer(this, 4)() }
        collectAdEvents(ActionLambda(this, 6))
    }
}

/**
 * Get started (IntroLazyInitializer kind 5): the first-open events once, then the "pass_intro"
 * interstitial; IntroV3Activity goes on to the main screen when it is over.
 */
class IntroV3ThirdFragment : IntroAdPage(R.layout.fragment_intro_v3) {
    lateinit var binding: FragmentIntroV3Binding

    /**
     * Starts false for every new fragment instance; this class neither saves nor restores it.
     */
    var startEventLogged = false

    /**
     * Both getters re-read component on every access and are typed Any, so callers must cast.
     */
    val analytics: Any get() = component.eventTracker

    val adController: Any get() = component.adsManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentIntroV3Binding.bind(view)
        binding.tvIntroductionTitle.setText(R.string.intro_title_third)
        // The label is changed so that the shared layout's button reads Get started on this page
        // only.
        binding.tvNext.setText(R.string.all_get_started)
        binding.tvNext.setOnClickListener { IntroLazyInitializer(this, 5)() }
        collectAdEvents(ActionLambda(this, 7))
    }
}
