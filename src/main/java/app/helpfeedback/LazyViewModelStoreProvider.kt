/*
 * Returns the ViewModelStore of the owner held in a Lazy, resolving that owner when first read.
 */
package app.helpfeedback

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class LazyViewModelStoreProvider(
    private val lazyOwner: Lazy<ViewModelStoreOwner>,
    private val selector: Int,
) : () -> ViewModelStore {
    public override fun invoke(): ViewModelStore {
        return lazyOwner.value.viewModelStore
    }
}
