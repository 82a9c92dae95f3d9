/*
 * Returns the host activity's view-model store for kind 0, its default creation extras for kind 1,
 * or its default factory for kind 2, and the fragment itself for any other kind.
 */
package app.history

class ActivityViewModelLookup(val kind: Int, val fragment: HistoryPresenter) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                fragment.requireActivity().viewModelStore
            }
            1 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }
            2 -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }
            else -> {
                fragment
            }
        }
    }
}
