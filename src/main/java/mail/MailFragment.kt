/*
 * Gives the shared result screen an e-mail code's three rows and one send action. For any other
 * code type the rows are null and the action list is empty.
 */
package mail

import app.barcode.IntentLauncher
import app.base.CodeResultFragment
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.ItemCode

/**
 * E-mail: address, subject and message; send the e-mail.
 */
open class MailFragment(contentLayout: Int = R.layout.item_result_mail, variant: Int = 4) :
    CodeResultFragment(contentLayout, variant) {

    override fun fields(code: ItemCode): List<String>? = (code as? ItemCode.MailCode)?.run {
        listOf(address, subject, body)
    }

    /**
     * The lambda captures this code as it; requireContext throws if the action runs after the
     * fragment is detached.
     */
    override fun actions(code: ItemCode): List<() -> Unit> = (code as? ItemCode.MailCode)?.let {
        listOf(
            { IntentLauncher.sendEmail(requireContext(), it.address, it.subject, it.body) }
        )
    }.orEmpty()
}
