package mail

import com.elnetra.featuremain.R

/**
 * The mail result of the alt layout set: the same rows and actions, with the actions as full-width
 * rows under the content.
 */
class MailAltFragment : MailFragment(R.layout.item_result_mail_bottom, 12)
