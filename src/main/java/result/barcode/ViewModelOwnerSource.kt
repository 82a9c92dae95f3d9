package result.barcode

/**
 * Supplies the hosting activity's view model store, creation extras or factory, picked by [kind].
 */
internal class ViewModelOwnerSource(
    private val kind: Int,
    private val fragment: ResultBarcodeFragment,
) : Function0<Any> {

    /**
     * Scoping to the activity shares one MainViewModel with the activity and its other fragments.
     * requireActivity throws if the fragment is detached.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
