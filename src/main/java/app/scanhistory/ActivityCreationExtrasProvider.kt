/*
 * Supplies view model creation extras from a lazily resolved store owner: its default extras if it
 * has a default factory, otherwise CreationExtras.Empty.
 */
package app.scanhistory

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // Reading value here runs the deferred owner lookup on first call.
        return owner.value.let { storeOwner ->
            when (storeOwner) {
                is HasDefaultViewModelProviderFactory -> storeOwner.defaultViewModelCreationExtras
                else -> CreationExtras.Empty
            }
        }
    }
}
