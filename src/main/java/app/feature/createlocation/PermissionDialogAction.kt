/*
 * Opens the app's system details settings page, using a package URI built from the dialog
 * context's package name. FLAG_ACTIVITY_NEW_TASK is added to the intent.
 */
package app.feature.createlocation

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.dialog.LocationSettingsDialog

/** The location-permission dialog's action: kind 0 opens the app's settings page. */
class PermissionDialogAction(private val dialog: LocationSettingsDialog, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // requireContext throws if the dialog is detached, so this must run while the dialog is
        // shown.
        val context = dialog.requireContext()
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
