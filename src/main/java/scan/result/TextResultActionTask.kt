/*
 * Maps an action code to a use of a scanned text's content: 0 web, 3 SMS, 4 email, 1 and 5 show it
 * through the fragment's showMessage, and any other value copies it.
 */
package scan.result

import app.barcode.IntentLauncher
import com.elnetra.featuremain.data.ItemCode

class TextResultActionTask(
    private val fragment: TextResultFragment,
    private val code: ItemCode.TextCode,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> IntentLauncher.openWeb(fragment.requireContext(), code.content)
            1 -> fragment.showMessage(code.content)
            3 -> IntentLauncher.sendSms(fragment.requireContext(), code.content)
            4 -> IntentLauncher.sendEmail(fragment.requireContext(), "", "", code.content)
            5 -> fragment.showMessage(code.content)
            else -> IntentLauncher.copyText(fragment.requireContext(), code.content)
        }
    }

}
