package app.intro2

import com.elnetra.featurefirst.introv2.IntroV2SecondFragment
import kotlin.jvm.internal.Lambda

/** Supplies the host activity's view-model store, creation extras or factory, selected by [kind]. */
class IntroV2SecondStoreProvider(
    val fragment: IntroV2SecondFragment,
    val kind: Int
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Kind 0 gives the activity's store, 1 its creation extras, and any other value its default
     * factory. This scopes the view model to the activity.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> return fragment.requireActivity().viewModelStore
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras
            else -> return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
