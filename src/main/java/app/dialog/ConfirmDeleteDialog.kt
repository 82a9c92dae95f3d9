/*
 * Shows a delete confirmation whose Delete button runs the caller-supplied onConfirm and then
 * closes the dialog, while Cancel only closes it.
 */
package app.dialog

import androidx.fragment.app.Fragment
import app.binding.ViewBindingDelegate
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.DialogConfirmDeleteBinding

class ConfirmDeleteDialog : BaseDialog(R.layout.dialog_confirm_delete, 0) {

    private val binding: DialogConfirmDeleteBinding by ViewBindingDelegate { fragment: Fragment ->
        DialogConfirmDeleteBinding.bind(fragment.requireView())
    }

    /**
     * Set by the caller before showing; if it is still null, Delete only dismisses.
     */
    var onConfirm: (() -> Unit)? = null

    override fun setupViews() {
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvDelete.setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }
    }
}
