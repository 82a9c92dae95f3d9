/*
 * Returns one of the activity's view model objects, chosen by the kind given at construction,
 * through a no-argument function.
 */
package app.uninstall

import com.elnetra.featurefirst.uninstall.ReasonUninstallActivity

class ReasonViewModelAccessor(
    private val activity: ReasonUninstallActivity,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        // Kind 0 gives the factory and 1 the store. Any other value, negatives included, gives the
        // creation extras.
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
