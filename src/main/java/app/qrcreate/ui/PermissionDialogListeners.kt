package app.qrcreate.ui

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * The contacts permission dialogs' positive button: kind 0 asks for READ_CONTACTS again, any other
 * kind opens the app's settings page.
 */
class PermissionRationaleListener(private val fragment: BaseQrCodeFragment, private val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (kind == 0) {
            fragment.permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        } else {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", fragment.requireContext().packageName, null)
            fragment.startActivity(intent)
        }
    }
}

/** The rationale dialog's negative button: closes the dialog. */
class CancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
