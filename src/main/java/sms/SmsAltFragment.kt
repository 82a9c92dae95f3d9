package sms

import com.elnetra.featuremain.R

/**
 * The sms result of the alt layout set: the same rows and actions, with the actions as full-width
 * rows under the content.
 */
class SmsAltFragment : SmsFragment(R.layout.item_result_sms_bottom, 13)
