/*
 * headerView builds one multi-line input, stores it and pre-fills it from the value argument. The
 * code text and the item both read that input each time they are used.
 */
package createtext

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

/** Creates a QR code of free text; shared text arrives as the "value" argument. */
class CreateTextFragment : BaseQrCodeFragment() {
    private lateinit var fields: FormFields

    override val formatOfCode = FormatOfCode.TEXT
    override val headerView
        get() = FormFields.create(this, Field(R.string.create_hint_text, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE))
            .also { fields = it; it.inputs[0].setText(arguments?.getString(ARG_VALUE).orEmpty()) }
    override val inputField get() = fields.inputs[0]
    override val isInputValid get() = fields.text(0).isNotEmpty()
    /**
     * rawValue and content are both set from this getter, so they hold the same text.
     */
    override val codeContent get() = fields.inputs[0].text.toString()
    override val itemCode: ItemCode
        get() = ItemCode.TextCode(
            valueType = CodeType.TEXT(), rawValue = codeContent, valueFormat = -1, noteValue = "",
            isFavorite = false, date = getCurrentTimeMillis(), isScanCode = false, content = codeContent
        )

    companion object {
        const val ARG_VALUE = "value"

        // Puts the value under ARG_VALUE, the key headerView reads it from.
        fun newInstance(value: String) = CreateTextFragment().apply { arguments = bundleOf(ARG_VALUE to value) }
    }
}
