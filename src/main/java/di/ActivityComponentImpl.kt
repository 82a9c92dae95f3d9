package di

import androidx.fragment.app.Fragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent

/**
 * An activity's component, written by hand in place of Hilt's generated ActivityCImpl: what Hilt's
 * FragmentComponentManager asks the host activity for, a builder of fragment components.
 */
class ActivityComponentImpl(private val appComponent: AppComponentImpl) :
    GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {

    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        override fun fragment(fragment: Fragment): FragmentComponentBuilder = this

        override fun build(): FragmentComponent = FragmentComponentImpl(appComponent)
    }
}
