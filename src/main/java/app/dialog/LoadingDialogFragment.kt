package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.elnetra.featuremain.R

/**
 * The one-time guide shown over the first product result: how to look the product up.
 */
class LoadingDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.result_first_guide_title)
            .setMessage(R.string.result_first_guide_message)
            .setPositiveButton(android.R.string.ok) { _, _ -> dismissAllowingStateLoss() }
            .create()
}
