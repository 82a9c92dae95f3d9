package com.elnetra.featurefirst.intro

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.databinding.IntroImageHolder
import app.intro.IntroFirstPageBinder
import app.intro.IntroSecondPageBinder
import com.elnetra.featurefirst.R
import kotlinx.coroutines.launch
import ui.inflate.ViewInflater

/**
 * An intro page: an empty frame whose content layout is inflated after the page is created, so
 * the pager shows at once.
 */
abstract class IntroPage(private val contentLayoutId: Int) : Fragment(R.layout.fragment_intro_page) {

    val lazyInflater: Lazy<ViewInflater> = lazy { ViewInflater(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            val content = lazyInflater.value.inflate(contentLayoutId, view as ViewGroup, false)
            bindContent(view, content)
        }
    }

    open suspend fun bindContent(root: View, content: View) {
        (root as ViewGroup).addView(content)
    }
}

class IntroFirstPage : IntroPage(R.layout.intro_page_content) {
    var imageHolder: IntroImageHolder? = null

    override suspend fun bindContent(root: View, content: View) = IntroFirstPageBinder(this, root)(content)
}

class IntroSecondPage : IntroPage(R.layout.intro_page_content) {
    var imageHolder: IntroImageHolder? = null

    override suspend fun bindContent(root: View, content: View) = IntroSecondPageBinder(this, root)(content)
}

/** The last page has no image binder: its content is added as inflated. */
class IntroThirdPage : IntroPage(R.layout.intro_page_third)
