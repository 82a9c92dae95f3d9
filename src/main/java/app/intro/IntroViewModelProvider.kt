package app.intro

import com.elnetra.featurefirst.intro.IntroActivity

// kind selects which view model source of the activity is returned
class IntroViewModelProvider(
    private val activity: IntroActivity,
    private val kind: Int,
) : () -> Any {
    /**
     * Kind 0 gives the default factory, 1 gives the store, and any other kind gives the creation
     * extras.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
