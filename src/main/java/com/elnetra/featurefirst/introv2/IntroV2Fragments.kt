/*
 * Provides the pages of the intro v2 pager. Each page binds its view in onViewCreated, starts
 * IntroViewModel through sharedViewModel and then hands a page-specific ActionLambda to
 * collectAdEvents. The three content pages share fragment_intro_v2 and differ only in the image or
 * title set after binding. The full ad page uses its own layout.
 */
package com.elnetra.featurefirst.introv2

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.intro2.ActionLambda
import app.intro2.IntroV2FirstStoreProvider
import app.intro2.IntroV2SecondStoreProvider
import app.intro2.IntroV2ThirdStoreProvider
import app.intro2.IntroV2FullStoreProvider
import app.intro2.IntroViewModel
import com.elnetra.featurefirst.IntroAdPage
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.FragmentIntroFullBinding
import com.elnetra.featurefirst.databinding.FragmentIntroV2Binding

/** The view model of intro v2, shared by its pages through the host activity's store. */
@Suppress("UNCHECKED_CAST")
private fun sharedViewModel(provider: (Int) -> () -> Any?) = ViewModelLazy(
    IntroViewModel::class,
    { provider(0)() as ViewModelStore },
    { provider(2)() as ViewModelProvider.Factory },
    { provider(1)() as CreationExtras }
)

/** The full-screen native ad page ("intro_item_v2_full"). */
class IntroV2FullFragment : IntroAdPage(R.layout.fragment_intro_full) {
    // Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
    lateinit var binding: FragmentIntroFullBinding
    // Provider index 0 yields the store, 1 the extras and 2 the factory; each index is passed,
    // with this fragment, to the page's own store provider.
    val viewModel by sharedViewModel { IntroV2FullStoreProvider(this, it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentIntroFullBinding.bind(view)
        // This is the first read of viewModel, so the view model is created only once the view
        // exists.
        viewModel.onStart()
        // Each page passes its own ActionLambda index: 0 here, and 1 to 3 on the content pages.
        collectAdEvents(ActionLambda(this, 0))
    }
}

class IntroV2FirstFragment : IntroAdPage(R.layout.fragment_intro_v2) {
    lateinit var binding: FragmentIntroV2Binding
    val viewModel by sharedViewModel { IntroV2FirstStoreProvider(this, it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The image and title stay as the layout declares them; only the other two pages override
        // one of them.
        binding = FragmentIntroV2Binding.bind(view)
        viewModel.onStart()
        collectAdEvents(ActionLambda(this, 1))
    }
}

class IntroV2SecondFragment : IntroAdPage(R.layout.fragment_intro_v2) {
    lateinit var binding: FragmentIntroV2Binding
    val viewModel by sharedViewModel { IntroV2SecondStoreProvider(this, it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentIntroV2Binding.bind(view)
        // The image is the only thing that differs from the first page.
        binding.ivIntroduction.setImageResource(R.drawable.bg_intro_2)
        viewModel.onStart()
        // Started before the ad events are collected, matching the order on every other page.
        collectAdEvents(ActionLambda(this, 2))
    }
}

class IntroV2ThirdFragment : IntroAdPage(R.layout.fragment_intro_v2) {
    lateinit var binding: FragmentIntroV2Binding
    val viewModel by sharedViewModel { IntroV2ThirdStoreProvider(this, it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentIntroV2Binding.bind(view)
        // The title is the only thing that differs from the first page; the image stays as the
        // layout declares it.
        binding.tvIntroductionTitle.setText(R.string.intro_title_third)
        viewModel.onStart()
        collectAdEvents(ActionLambda(this, 3))
    }
}
