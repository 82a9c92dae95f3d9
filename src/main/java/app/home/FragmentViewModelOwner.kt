/*
 * For an ImageScanFragment, each call returns the host activity's view-model store for kind 0, its
 * creation extras for kind 1, and otherwise its default factory.
 */
package app.home

class FragmentViewModelOwner(
    private val fragment: ImageScanFragment,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
