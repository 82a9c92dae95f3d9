package app.intro2

import com.elnetra.featurefirst.introv2.IntroV2FullFragment
import kotlin.jvm.internal.Lambda

/** Supplies the host activity's view-model store, creation extras or factory, selected by [kind]. */
class IntroV2FullStoreProvider(
    val fragment: IntroV2FullFragment,
    val kind: Int
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Every kind reads from the host activity, so the view model is shared with the activity and
     * its other fragments. Kind 0 gives the store, 1 the extras, and any other value the factory.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> return fragment.requireActivity().viewModelStore
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras
            else -> return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
