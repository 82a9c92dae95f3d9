/*
 * Returns the lazily resolved owner's default creation extras, or CreationExtras.Empty when the
 * owner provides no default factory.
 */
package app.helpfeedback

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class LazyCreationExtrasProvider(
    private val lazyOwner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    public override fun invoke(): CreationExtras {
        val owner = lazyOwner.value
        if (owner is HasDefaultViewModelProviderFactory) {
            return owner.defaultViewModelCreationExtras
        } else {
            return CreationExtras.Empty
        }
    }
}
