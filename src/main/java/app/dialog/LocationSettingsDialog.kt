package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Explains that the location permission can now only be granted in the app's settings; the
 * positive button runs [onDismiss] (open the settings) and closes.
 */
class LocationSettingsDialog : DialogFragment() {
    var onDismiss: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.tv_need_access)
            .setMessage(R.string.location_permission_settings)
            .setPositiveButton(R.string.tv_go_setting) { _, _ -> onDismiss?.invoke() }
            .setNegativeButton(R.string.all_cancel, null)
            .create()
}
