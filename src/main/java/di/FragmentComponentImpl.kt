package di

import app.history.FragmentInjector
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.internal.GeneratedComponent

/**
 * A fragment's component, written by hand in place of Hilt's generated FragmentCImpl: it hands the
 * fragment the app's object graph (HiltBaseFragment reads the providers from [appComponent]). No
 * view model is made by Hilt here, so Hilt's view model factory has no keys and
 * passes every request to the fragment's own factory; its component builder is never asked for.
 */
class FragmentComponentImpl(@JvmField val appComponent: AppComponentImpl) :
    FragmentComponent, FragmentInjector, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint {

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(emptyMap(), null)
}
