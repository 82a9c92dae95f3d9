package com.elnetra.base.ui

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import app.dispatch.TaggedAdapter
import app.settings.AppPreferences
import com.elnetra.base.BaseApp
import com.elnetra.base.R
import kotlinx.coroutines.launch
import screens.ScreenType
import app.viewmodel.ResultConstants

/**
 * Base of the feature activities: the layout is set by the constructor, events sent by the view
 * model reach handleEvent while the activity is started, and fragments go into the feature
 * container with back-stack entries named by their class name.
 */
abstract class BaseFeatureActivity<E : Any, VM : ResultConstants, B : ViewBinding>(layoutId: Int) :
    AppCompatActivity(layoutId) {

    abstract val binding: B

    abstract val viewModel: VM

    val appComponent get() = (application as BaseApp).appComponent

    val appPreferences: AppPreferences get() = appComponent.preferences

    val config: Any get() = appComponent.remoteConfigStore

    /**
     * Back presses go to the view model while this callback is enabled.
     */
    val screenState: Lazy<OnBackPressedCallback> = lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = viewModel.onBackPressed()
        }.also { onBackPressedDispatcher.addCallback(this, it) }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = appComponent.viewModelFactory

    open fun onInitialize() {}

    @Suppress("UNCHECKED_CAST")
    open fun handleEvent(event: E) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenState.value
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                @Suppress("UNCHECKED_CAST")
                viewModel.events.collect { handleEvent(it as E) }
            }
        }
        if (savedInstanceState == null) onInitialize()
    }

    fun addFragment(fragment: Fragment, type: ScreenType = ScreenType.NONE) {
        supportFragmentManager.beginTransaction()
            .add(R.id.main_feature_container, fragment, fragment.javaClass.name)
            .addToBackStack(fragment.javaClass.name)
            .commit()
    }

    fun replaceFragment(fragment: Fragment, type: ScreenType = ScreenType.NONE) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_feature_container, fragment, fragment.javaClass.name)
            .addToBackStack(fragment.javaClass.name)
            .commit()
    }

    open fun popBackStackOrFinish() {
        if (supportFragmentManager.backStackEntryCount > 1) supportFragmentManager.popBackStack()
        else finish()
    }

    /**
     * The answer goes to TaggedAdapter kind 16.
     */
    @Suppress("UNCHECKED_CAST")
    fun createNotificationPermissionLauncher(): ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            TaggedAdapter(this, 16) as ActivityResultCallback<Boolean>
        )

    /**
     * The intro is a screen of its own (IntroActivity); the main screen never starts it.
     */
    fun shouldShowOnboarding(): Boolean = false
}
