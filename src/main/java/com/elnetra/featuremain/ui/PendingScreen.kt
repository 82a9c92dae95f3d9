package com.elnetra.featuremain.ui

import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import base.BaseFragment

/**
 * Stands for a screen that is not written yet: it has no view, so opening it shows an empty page.
 */
open class PendingScreen : BaseFragment<ViewBinding>(0) {
    override val binding: ViewBinding get() = ViewBinding { requireView() }
    override val viewModel: MainViewModel by activityViewModels()
}
