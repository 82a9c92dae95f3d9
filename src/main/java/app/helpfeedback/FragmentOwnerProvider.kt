/*
 * Returns the activity's ViewModel store, creation extras or default factory for selectors 0 to 2,
 * and the fragment itself otherwise.
 */
package app.helpfeedback

public class FragmentOwnerProvider(
    private val fragment: HelpAndFeedbackFragment,
    private val selector: Int,
) : () -> Any {
    public override fun invoke(): Any {
        return when (selector) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
