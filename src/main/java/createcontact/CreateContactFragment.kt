/*
 * Builds a contact form of nine FormFields inputs and turns them into vCard text on demand.
 * headerView creates the inputs and stores them in fields. Every other getter reads fields, so it
 * only works after headerView has run; before that the lateinit fails. codeContent and itemCode
 * read the current text each time they are called, so they reflect what is typed at that moment.
 */
package createcontact

import android.text.InputType
import app.qrcreate.ui.BaseQrCodeFragment
import app.qrcreate.ui.FormFields
import app.qrcreate.ui.FormFields.Field
import app.util.getCurrentTimeMillis
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.CodeType
import com.elnetra.featuremain.data.FormatOfCode
import com.elnetra.featuremain.data.ItemCode

/** Creates a QR code of a contact card (vCard 3.0); a name or a phone number is required. */
class CreateContactFragment : BaseQrCodeFragment() {
    private lateinit var fields: FormFields

    override val formatOfCode = FormatOfCode.CONTACT
    override val headerView
        get() = FormFields.create(
            this,
            Field(R.string.create_hint_first_name),
            Field(R.string.create_hint_last_name),
            Field(R.string.create_hint_phone, InputType.TYPE_CLASS_PHONE),
            Field(R.string.create_hint_email, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS),
            Field(R.string.create_hint_address),
            Field(R.string.create_hint_organization),
            Field(R.string.create_hint_job_title),
            Field(R.string.create_hint_url, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI),
            Field(R.string.create_hint_note),
        ).also { fields = it }
    override val inputField get() = fields.inputs[0]
    /**
     * Valid when first name, last name or phone (inputs 0 to 2) has text; an e-mail alone is not
     * enough.
     */
    override val isInputValid get() = (0..2).any { fields.text(it).isNotEmpty() }
    override val codeContent: String
        get() {
            // N puts the last name first, then a semicolon and the first name. FN joins the
            // non-empty names with a space. For example, first name Ann and last name Lee give
            // N:Lee;Ann and FN:Ann Lee. The optional lines follow only for fields that have text,
            // in the order TEL, EMAIL, ADR, ORG, TITLE, URL, NOTE.
            val lines = listOf(
                "BEGIN:VCARD", "VERSION:3.0",
                "N:${fields.text(1)};${fields.text(0)}",
                "FN:${listOf(fields.text(0), fields.text(1)).filter { it.isNotEmpty() }.joinToString(" ")}",
            ) + listOf("TEL:" to 2, "EMAIL:" to 3, "ADR:;;" to 4, "ORG:" to 5, "TITLE:" to 6, "URL:" to 7, "NOTE:" to 8)
                .filter { fields.text(it.second).isNotEmpty() }
                .map { it.first + fields.text(it.second) } + "END:VCARD"
            return lines.joinToString("\n")
        }
    /**
     * rawValue is the same vCard text from codeContent, and date is the time at which this getter
     * runs.
     */
    override val itemCode: ItemCode
        get() = ItemCode.ContactCode(
            valueType = CodeType.CONTACT(), rawValue = codeContent, valueFormat = -1, noteValue = "",
            isFavorite = false, date = getCurrentTimeMillis(), isScanCode = false,
            firstName = fields.text(0), lastName = fields.text(1), phone = fields.text(2), mail = fields.text(3),
            address = fields.text(4), organization = fields.text(5), title = fields.text(6), url = fields.text(7),
            note = fields.text(8)
        )
}
