/*
 * Runs one of three intents on a scanned text code's content when invoked: action 0 calls
 * IntentLauncher.openWeb, 1 calls sendSms, and any other value calls sendEmail.
 */
package scan.result

import app.barcode.IntentLauncher
import com.elnetra.featuremain.data.ItemCode

class BottomTextActionTask(
    private val fragment: BottomTextResultFragment,
    private val code: ItemCode.TextCode,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> IntentLauncher.openWeb(fragment.requireContext(), code.content)
            1 -> IntentLauncher.sendSms(fragment.requireContext(), code.content)
            else -> IntentLauncher.sendEmail(fragment.requireContext(), "", "", code.content)
        }
    }
}
