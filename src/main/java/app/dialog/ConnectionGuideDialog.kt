/*
 * Shows a cancellable connection guide whose open-settings button runs the caller's onConfirm
 * before dismissing, the same two steps that DialogClickListener kind 0 performs.
 */
package app.dialog

import androidx.fragment.app.Fragment
import app.binding.ViewBindingDelegate
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.DialogConnectionGuideBinding

class ConnectionGuideDialog : BaseDialog(R.layout.dialog_connection_guide, 1) {

    private val binding: DialogConnectionGuideBinding by ViewBindingDelegate { fragment: Fragment ->
        DialogConnectionGuideBinding.bind(fragment.requireView())
    }

    var onConfirm: (() -> Unit)? = null

    override fun setupViews() {
        // Lets Back close the dialog without calling onConfirm.
        isCancelable = true
        binding.tvOpenSetting.setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }
    }
}
