package createcode

import app.dialog.ExitAppDialog

/**
 * Cancel on the exit dialog (its Cancel button and the back key): the dialog is dismissed, and
 * the home screen resumes scanning through the dialog's onDismissed.
 */
class CreateCodeAction(private val dialog: ExitAppDialog, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // dismiss is a no-op when the dialog is already being dismissed, so the Cancel button's own
        // dismiss after this one does nothing more.
        dialog.dismiss()
    }
}
