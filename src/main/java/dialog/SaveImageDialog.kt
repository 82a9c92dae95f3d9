package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.elnetra.featuremain.R

/**
 * The notice shown when the generated code is saved to the gallery.
 */
class SaveImageDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.save_image_done)
            .setPositiveButton(R.string.save_image_ok) { d, _ -> d.dismiss() }
            .create()
}
