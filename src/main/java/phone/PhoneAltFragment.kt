package phone

import com.elnetra.featuremain.R

/**
 * The phone result of the alt layout set: the same rows and actions, with the actions as full-width
 * rows under the content.
 */
class PhoneAltFragment : PhoneFragment(R.layout.item_result_phone_bottom, 9)
