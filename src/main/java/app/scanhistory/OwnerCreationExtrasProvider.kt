/*
 * Returns creation extras for a view model built in a lazily found owner's store, using the
 * owner's defaults when it offers a default factory and CreationExtras.Empty otherwise.
 */
package app.scanhistory

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // The owner lookup is deferred until extras are first requested.
        return owner.value.let { storeOwner ->
            when (storeOwner) {
                is HasDefaultViewModelProviderFactory -> storeOwner.defaultViewModelCreationExtras
                else -> CreationExtras.Empty
            }
        }
    }
}
