package customcode

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.util.showLoadingDialog
import com.elnetra.featuremain.data.CodeType
import featuremain.createcode.CreateBarCodeFragment
import featuremain.createcode.codeTypeDialogCoroutine
import featuremain.createcode.edCode
import featuremain.createcode.hideKeyboard
import featuremain.createcode.onClick
import kotlinx.coroutines.launch

/**
 * The create-barcode screen for one barcode kind ([codeTypeId]): the generate icon renders the
 * active code field's value in that format, and the coroutines save it and open the result.
 */
class CustomCodeFragment : CreateBarCodeFragment() {

    override fun setupInputListeners() {
        binding.layoutToolbar.ivRight.onClick {
            val value = when (codeTypeId) {
                CodeType.PRODUCT().id -> binding.layoutProduct.edCode.text
                CodeType.ISBN().id -> binding.layoutIsbn.edCode.text
                else -> binding.edBarcodeCommon.text
            }?.toString()?.trim().orEmpty()
            requireActivity().showLoadingDialog(0)
            requireActivity().hideKeyboard()
            lifecycleScope.launch { codeTypeDialogCoroutine(this@CustomCodeFragment, value) }
        }
    }

    companion object {
        fun newInstance(typeId: Long) = CustomCodeFragment().apply { arguments = bundleOf("codeTypeId" to typeId) }
    }
}
