package contact

import com.elnetra.featuremain.R

/**
 * The contact result of the alt layout set: the same rows and actions, with the actions as full-width
 * rows under the content.
 */
class ContactAltFragment : ContactFragment(R.layout.item_result_contact_bottom, 8)
