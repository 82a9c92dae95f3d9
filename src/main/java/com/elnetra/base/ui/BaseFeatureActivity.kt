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
import dagger.hilt.internal.GeneratedComponentManager
import di.ActivityComponentImpl
import kotlinx.coroutines.launch
import screens.ScreenType
import app.viewmodel.ResultConstants

/**
 * Base of the feature activities: the layout is set by the constructor, events sent by the view
 * model reach handleEvent while the activity is started, and fragments go into the feature
 * container with back-stack entries named by their class name.
 */
abstract class BaseFeatureActivity<E : Any, VM : ResultConstants, B : ViewBinding>(layoutId: Int) :
    AppCompatActivity(layoutId), GeneratedComponentManager<Any> {

    abstract val binding: B

    abstract val viewModel: VM

    val appComponent get() = (application as BaseApp).appComponent

    /** The activity component Hilt's fragment component manager builds the fragments' components from. */
    private val activityComponent by lazy { ActivityComponentImpl(appComponent) }

    override fun generatedComponent(): Any = activityComponent

    val appPreferences: AppPreferences get() = appComponent.preferences

    val config: Any get() = appComponent.remoteConfigStore

    /**
     * Back presses go to the view model while this callback is enabled.
     */
    val backPressedCallback: Lazy<OnBackPressedCallback> = lazy {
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
        backPressedCallback.value
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                @Suppress("UNCHECKED_CAST")
                viewModel.events.collect { handleEvent(it as E) }
            }
        }
        if (savedInstanceState == null) onInitialize()
    }

    fun addFragment(fragment: Fragment, type: ScreenType = ScreenType.NONE) {
        val transaction = supportFragmentManager.beginTransaction()
        // The screen underneath is paused while the new one covers it; popping resumes it.
        supportFragmentManager.findFragmentById(R.id.main_feature_container)
            ?.let { transaction.setMaxLifecycle(it, Lifecycle.State.STARTED) }
        transaction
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

    /** Window insets reach the activity here (CallbackAdapter kind 5); screens that lay out under the bars override it. */
    open fun handleWindowInsets(view: android.view.View, insets: androidx.core.view.WindowInsetsCompat) {}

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
     * True when this screen was opened by the intro at its end ("pass_intro", FeatureActivityCallback
     * kind 2): the onboarding's last step, so the main screen takes the back-ad path.
     */
    fun shouldShowOnboarding(): Boolean = intent.getBooleanExtra("pass_intro", false)
}
