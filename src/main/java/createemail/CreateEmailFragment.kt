/*
 * headerView creates three inputs (address, subject, message) and stores them. The other getters
 * read that stored form, so they need headerView to have run first.
 */
package createemail

import android.text.InputType
import app.qrcreate.ui.BaseQrCodeFragment
import app.qrcreate.ui.FormFields
import app.qrcreate.ui.FormFields.Field
import app.util.getCurrentTimeMillis
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.CodeType
import com.elnetra.featuremain.data.FormatOfCode
import com.elnetra.featuremain.data.ItemCode

/** Creates a QR code of an email to write: MATMSG with address, subject and body. */
class CreateEmailFragment : BaseQrCodeFragment() {
    private lateinit var fields: FormFields

    override val formatOfCode = FormatOfCode.EMAIL
    override val headerView
        get() = FormFields.create(
            this,
            Field(R.string.create_hint_email, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS),
            Field(R.string.create_hint_subject),
            Field(R.string.create_hint_message, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE),
        ).also { fields = it }
    override val inputField get() = fields.inputs[0]
    /**
     * Only the address is required; the subject and body may be empty.
     */
    override val isInputValid get() = fields.text(0).isNotEmpty()
    override val codeContent get() = "MATMSG:TO:${fields.text(0)};SUB:${fields.text(1)};BODY:${fields.text(2)};;"
    /**
     * The item keeps the same three texts next to the encoded rawValue.
     */
    override val itemCode: ItemCode
        get() = ItemCode.MailCode(
            valueType = CodeType.EMAIL(), rawValue = codeContent, valueFormat = -1, noteValue = "",
            isFavorite = false, date = getCurrentTimeMillis(), isScanCode = false,
            address = fields.text(0), subject = fields.text(1), body = fields.text(2)
        )
}
