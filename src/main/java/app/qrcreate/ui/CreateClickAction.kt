/*
 * Handles toolbar clicks. Kind 0 closes the screen. Any other kind checks the input, shows the
 * loading state, hides the keyboard and generates a saved QR bitmap, whose outcome goes to
 * ResultAction kind 3.
 */
package app.qrcreate.ui

import androidx.lifecycle.lifecycleScope
import loading.showLoading
import app.util.showToast
import com.elnetra.featuremain.R
import generator.QRCodeGenerator
import keyboard.KeyboardUtils
import kotlinx.coroutines.launch

class CreateClickAction(
    private val fragment: BaseQrCodeFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.closeScreen()
            else -> {
                // Invalid input only shows a toast, and no loading or generation starts.
                if (fragment.isInputValid) {
                    // The loading state shown here is hidden by ResultAction when generation fails
                    // or after the code is saved.
                    fragment.requireActivity().showLoading(0)
                    fragment.activity?.let { KeyboardUtils.hide(it) }
                    fragment.binding.root.clearFocus()
                    fragment.lifecycleScope.launch {
                        // The format is always "QR_CODE" whatever formatOfCode says. codeContent
                        // is read at click time.
                        QRCodeGenerator(fragment.requireContext(), fragment.viewModel).createQRCodeToBitmap(
                            content = fragment.codeContent,
                            barCodeFormat = "QR_CODE",
                            saveFile = true,
                            callback = ResultAction(fragment, 3)
                        )
                    }
                } else {
                    fragment.context?.showToast(R.string.generate_not_enter_content)
                }
            }
        }
    }

}
