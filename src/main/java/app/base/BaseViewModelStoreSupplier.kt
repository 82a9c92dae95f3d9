package app.base

// Supplies the activity-scoped view model store, creation extras or factory, selected by kind
class BaseViewModelStoreSupplier(val f: ResultScanFragment, private val kind: Int) : () -> Any {

    /**
     * Every kind reads from the hosting activity and throws unless attached; kinds above 1 get the
     * factory.
     */
    override fun invoke(): Any = when (kind) {
        0 -> f.requireActivity().viewModelStore
        1 -> f.requireActivity().defaultViewModelCreationExtras
        else -> f.requireActivity().defaultViewModelProviderFactory
    }
}
