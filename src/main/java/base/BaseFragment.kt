package base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.threading.ExecutorHolder
import androidx.viewbinding.ViewBinding
import app.ads.AdEvent
import app.ads.BackUiResource
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import app.settings.AppPreferences
import app.viewmodel.ResultConstants
import com.elnetra.base.BaseApp
import kotlinx.coroutines.flow.Flow
import metadata.model.FragmentObserver
import screens.ScreenType

/**
 * Base of the app's screens: inflates the layout, gets its services from the app's object graph
 * on attach, and runs the setup hooks once the view exists. Back goes to showBottomSheet while
 * the view is up.
 */
abstract class BaseFragment<VB : ViewBinding> @JvmOverloads constructor(layoutId: Int, flags: Int = 0) :
    Fragment(layoutId) {

    abstract val binding: VB

    abstract val viewModel: ViewModel

    open val screen: ScreenType = ScreenType.NONE

    lateinit var preferencesLazy: dagger.Lazy<AppPreferences>
    lateinit var remoteConfigLazy: dagger.Lazy<Any>
    lateinit var adsManagerLazy: dagger.Lazy<Any>
    lateinit var permissionManagerLazy: dagger.Lazy<Any>
    lateinit var navigatorLazy: dagger.Lazy<Any>
    lateinit var eventTrackerLazy: dagger.Lazy<Any>

    val appPreferences: AppPreferences get() = preferencesLazy.get()

    val adsManager: Any get() = adsManagerLazy.get()

    val analyticInstance: Any get() = eventTrackerLazy.get()

    /** The ads manager and the preferences under the names some screens call them by. */
    fun host(): Any = adsManager

    fun getResultTarget(): Any = adsManager

    fun preferences(): AppPreferences = appPreferences

    fun permissionStore(): AppPreferences = appPreferences

    /** The app's executors (list diffing runs on ioExecutor). */
    val executors: ExecutorHolder get() = (requireContext().applicationContext as BaseApp).appComponent.executors

    /** View models asked of this fragment come from the app's object graph. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (requireContext().applicationContext as BaseApp).appComponent.viewModelFactory

    /** The ads manager and the remote config under the names the result screens use. */
    fun adManager(): Any = adsManager

    val navigationHost: Any get() = adsManager

    fun appConfigProvider(): Any = remoteConfigLazy.get()

    /** The remote config (the scanner reads its strictCheck). */
    val configProvider: Any get() = remoteConfigLazy.get()

    /** Collects this flow while the view is started (result screens' observers). */
    fun <T> Flow<T>.observe(action: (T) -> Unit) = FragmentObserver.observe(this@BaseFragment, this, action)

    fun <T> Flow<T>.observeEvent(action: (T) -> Unit) = FragmentObserver.observe(this@BaseFragment, this, action)

    /** The create screens' names: back from the toolbar, an ad result, an ad ready for the banner slot. */
    fun closeScreen() = requireActivity().onBackPressedDispatcher.onBackPressed()

    fun handleUiResource(resource: BackUiResource, placement: String, callbackGoBack: (Any?) -> Unit) =
        handleBackResult(resource, placement, callbackGoBack)

    fun showBanner(container: BannerNativeContainerLayout, event: AdEvent, placement: String) =
        container.bindAdView(event, placement)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!::preferencesLazy.isInitialized) {
            (context.applicationContext as BaseApp).appComponent.inject(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (shouldHandleInsets()) ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets -> applyWindowInsets(v, insets) }
        // Back is the screen's; a page inside another screen (a pager's page) leaves it to that screen.
        if (parentFragment == null) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { showBottomSheet() }
        }
        setupViews()
        initSoundPool()
        observeViewModel()
        registerFragmentResults()
    }

    override fun onResume() {
        super.onResume()
        trackBottomEvents()
        initNavigation()
        showCreateBottomSheet()
        showInterstitial()
        sendResult()
    }

    override fun onPause() {
        super.onPause()
        hideHomeBottom()
        dismissNavigation()
    }

    open fun setupViews() {}

    open fun initSoundPool() {}

    open fun observeViewModel() {}

    open fun trackBottomEvents() {}

    open fun hideHomeBottom() {}

    /** The ad hooks under the create screens' and the created code's screen's names. */
    open fun registerFragmentResults() {}

    open fun initNavigation() {}

    open fun showCreateBottomSheet() {}

    open fun showInterstitial() {}

    open fun sendResult() {}

    open fun dismissNavigation() {}

    /** A page inside another screen leaves the window insets to that screen. */
    open fun shouldHandleInsets(): Boolean = true

    open fun applyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat = windowInsets

    /**
     * A back result from the ads manager: when it is for [key] (the placement this screen asked
     * for), [callback] goes on with the result code.
     */
    fun handleBackResult(resource: BackUiResource, key: String, callback: (Int) -> Any?) {
        if (resource.key == key) callback(resource.resultCode)
    }

    /**
     * Back on this screen; the screens that ask first (the home's exit dialog) override it, and
     * the created code's screen (navigateBack) and image scan (goHome) take their own route.
     */
    open fun showBottomSheet() {
        navigateBack()
    }

    open fun navigateBack() = goHome()

    open fun goHome() = handleBack()

    /** Leaves a form screen (help and feedback, settings): the same as back. */
    fun resetForm() = handleBack()

    /** Plain back: the view model's back event. Result screens override it with their ad pacing. */
    open fun handleBack() {
        (viewModel as? ResultConstants)?.onBackPressed()
    }
}
