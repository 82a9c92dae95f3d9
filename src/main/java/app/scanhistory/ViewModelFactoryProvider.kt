/*
 * Returns the view model factory for a lazily found owner: the owner's own default factory if it
 * has one, otherwise this fragment's. Both branches compute the same result.
 */
package app.scanhistory

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
    private val owner: ScanHistoryFragment,
    private val viewModelOwner: Lazy<ViewModelStoreOwner>,
    private val kind: Int
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        when (kind) {
            // Kind 0 serves historyViewModel.
            0 -> {
                return viewModelOwner.value.let { storeOwner ->
                    when (storeOwner) {
                        is HasDefaultViewModelProviderFactory -> storeOwner.defaultViewModelProviderFactory
                        else -> owner.defaultViewModelProviderFactory
                    }
                }
            }

            else -> {
                // Kind 1, used for mainViewModel, lands here. Only an owner without a default
                // factory falls back to the fragment's factory.
                return viewModelOwner.value.let { storeOwner ->
                    when (storeOwner) {
                        is HasDefaultViewModelProviderFactory -> storeOwner.defaultViewModelProviderFactory
                        else -> owner.defaultViewModelProviderFactory
                    }
                }
            }
        }
    }
}
