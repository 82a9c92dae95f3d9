/*
 * Supplies the hosting activity's ViewModel store (selector 0), creation extras (1) or, for any
 * other selector, its default factory.
 */
package app.helpfeedback

class ActivityOwnerProvider(private val fragment: MoreMenuFragment, private val selector: Int) : () -> Any {
    override fun invoke(): Any {
        return when (selector) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
