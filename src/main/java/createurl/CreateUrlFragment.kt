/*
 * headerView builds one URI-typed input, stores it and pre-fills it from the value argument.
 * codeContent and itemCode then read it each time they are called.
 */
package createurl

import android.text.InputType
import androidx.core.os.bundleOf
import app.qrcreate.ui.BaseQrCodeFragment
import app.qrcreate.ui.FormFields
import app.qrcreate.ui.FormFields.Field
import app.util.getCurrentTimeMillis
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.CodeType
import com.elnetra.featuremain.data.FormatOfCode
import com.elnetra.featuremain.data.ItemCode

/** Creates a QR code of a web address; a shared link arrives as the "value" argument. */
class CreateUrlFragment : BaseQrCodeFragment() {
    private lateinit var fields: FormFields

    override val formatOfCode = FormatOfCode.URL
    override val headerView
        get() = FormFields.create(this, Field(R.string.create_hint_url, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI))
            .also { fields = it; it.inputs[0].setText(arguments?.getString(ARG_VALUE).orEmpty()) }
    override val inputField get() = fields.inputs[0]
    override val isInputValid get() = fields.text(0).isNotEmpty()
    /**
     * The code text is the field text itself; a typed address is encoded as it is, with no scheme
     * added.
     */
    override val codeContent get() = fields.text(0)
    /**
     * rawValue and url come from the same getter, so both hold the encoded text.
     */
    override val itemCode: ItemCode
        get() = ItemCode.UrlCode(
            valueType = CodeType.URL(), rawValue = codeContent, valueFormat = -1, noteValue = "",
            isFavorite = false, date = getCurrentTimeMillis(), isScanCode = false, url = codeContent
        )

    companion object {
        const val ARG_VALUE = "value"

        fun newInstance(value: String) = CreateUrlFragment().apply { arguments = bundleOf(ARG_VALUE to value) }
    }
}
