/*
 * Builds the app's services on first use and shares one instance of each for the life of this
 * component. The providers, and the dagger.Lazy values set by inject, each read the lazy
 * properties, so nothing is made until something first asks. viewModelFactory builds the listed
 * view models from those same services and a SavedStateHandle taken from the creation extras. Any
 * other class throws.
 */
package di

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import ads.AdsManager
import analytics.EventTracker
import app.camera.CameraManager
import app.home.HomeScanFragment
import base.BaseFragment
import app.config.RemoteConfigRepository
import app.history.HistoryViewModel
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponent
import app.settings.AppPreferences
import app.threading.ExecutorHolder
import com.elnetra.featuremain.local.ItemCodeLocalDatabase
import com.elnetra.featuremain.ui.MainViewModel
import javax.inject.Provider
import repository.ItemCodeRepository

/**
 * The app's object graph, written by hand in place of Hilt's generated component: one instance of
 * each service, and the view models the screens ask for.
 */
class AppComponentImpl(val context: Context) : GeneratedComponent,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    val preferences by lazy { AppPreferences(context) }

    val remoteConfigStore by lazy { RemoteConfigRepository() }

    val executors by lazy { ExecutorHolder() }

    /**
     * Opening the database and taking its DAO wait until a view model built below first needs the
     * repository.
     */
    val itemCodeRepository by lazy {
        ItemCodeRepository(ItemCodeLocalDatabase.getDatabase(context).itemCodeDao())
    }

    /**
     * Reading this first makes executors, preferences and remoteConfigStore, in argument order.
     */
    val cameraManager by lazy { CameraManager(context, executors, preferences, remoteConfigStore) }

    val adsManager by lazy { AdsManager() }

    val eventTracker by lazy { EventTracker(context) }

    @JvmField
    val preferencesProvider = Provider { preferences }

    /**
     * Typed Provider<Any>, so callers must cast the result; each get returns the same lazy
     * instance.
     */
    @JvmField
    val remoteConfigProvider = Provider<Any> { remoteConfigStore }

    @JvmField
    val adsManagerProvider = Provider<Any> { adsManager }

    @JvmField
    val eventTrackerProvider = Provider<Any> { eventTracker }

    /** The app's permission requests go through the preferences (request counts). */
    @JvmField
    val permissionManagerProvider = Provider<Any> { preferences }

    /** Navigation goes through the ads manager (show the ad, then go on). */
    @JvmField
    val navigatorProvider = Provider<Any> { adsManager }

    /** No @DisableFragmentGetContextFix binding: Hilt's default, the fix stays off. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * Hands a screen its services, as Hilt's member injection would.
     */
    fun inject(fragment: BaseFragment<*>) {
        // Each Lazy reads the shared property, so every injected fragment gets the same instances
        // and none is built before get is called.
        fragment.preferencesLazy = dagger.Lazy { preferences }
        fragment.remoteConfigLazy = dagger.Lazy { remoteConfigStore }
        fragment.adsManagerLazy = dagger.Lazy { adsManager }
        fragment.eventTrackerLazy = dagger.Lazy { eventTracker }
        // Only HomeScanFragment reads cameraManager, so for other fragments it stays unbuilt.
        if (fragment is HomeScanFragment) fragment.cameraXManager = cameraManager
    }

    val viewModelFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // Throws when the extras lack the saved-state owner keys. The handle is made before
            // the class is matched, so even models that ignore it need those keys.
            val handle = extras.createSavedStateHandle()
            // Matches the exact class, so a subclass of a listed model falls to else and throws.
            return when (modelClass) {
                MainViewModel::class.java ->
                    MainViewModel(handle, remoteConfigStore, preferences, itemCodeRepository)
                HistoryViewModel::class.java -> HistoryViewModel(itemCodeRepository)
                app.helpfeedback.FeedbackViewModel::class.java -> app.helpfeedback.FeedbackViewModel()
                app.intro2.IntroViewModel::class.java -> app.intro2.IntroViewModel(remoteConfigStore, handle)
                app.uninstall.UninstallViewModel::class.java -> app.uninstall.UninstallViewModel(remoteConfigStore, handle)
                app.uninstall.ReasonViewModel::class.java -> app.uninstall.ReasonViewModel(remoteConfigStore, handle)
                else -> throw IllegalArgumentException("Unknown view model: $modelClass")
            } as T
        }
    }
}
