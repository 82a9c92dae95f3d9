/*
 * headerView creates two inputs (number, message) and stores them in fields before the other
 * getters use them. setupViews turns the number field's end icon into a contact request.
 * observeViewModel fills the form from the view model's textPairs. contactName goes only into the
 * saved item, not into the code text, and stays empty until a pair arrives.
 */
package createsms

import android.text.InputType
import app.qrcreate.ui.BaseQrCodeFragment
import app.qrcreate.ui.FormFields
import app.qrcreate.ui.FormFields.Field
import app.util.getCurrentTimeMillis
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.CodeType
import com.elnetra.featuremain.data.FormatOfCode
import com.elnetra.featuremain.data.ItemCode
import com.google.android.material.textfield.TextInputLayout
import metadata.model.FragmentObserver

/**
 * Creates a QR code of a text message to send (SMSTO:number:message). The number field's end icon
 * picks a contact, whose number and name fill the form.
 */
class CreateSmsFragment : BaseQrCodeFragment() {
    private lateinit var fields: FormFields
    private var contactName = ""

    override val formatOfCode = FormatOfCode.SMS
    override val headerView
        get() = FormFields.create(
            this,
            Field(R.string.create_hint_phone, InputType.TYPE_CLASS_PHONE),
            Field(R.string.create_hint_message, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE),
        ).also { fields = it }
    override val inputField get() = fields.inputs[0]
    override val isInputValid get() = fields.text(0).isNotEmpty()
    /**
     * For example, number 555 and message hi give SMSTO:555:hi. An empty message leaves a trailing
     * colon.
     */
    override val codeContent get() = "SMSTO:${fields.text(0)}:${fields.text(1)}"
    override val itemCode: ItemCode
        get() = ItemCode.SMSCode(
            valueType = CodeType.SMS(), rawValue = codeContent, valueFormat = -1, noteValue = "",
            isFavorite = false, date = getCurrentTimeMillis(), isScanCode = false,
            phone = fields.text(0), body = fields.text(1), name = contactName
        )

    override fun setupViews() {
        super.setupViews()
        fields.layouts[0].endIconMode = TextInputLayout.END_ICON_CUSTOM
        fields.layouts[0].setEndIconDrawable(R.drawable.ic_contact)
        // Tapping the icon only requests the contacts permission; the chosen contact reaches the
        // form through textPairs.
        fields.layouts[0].setEndIconOnClickListener { requestContactsPermission() }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each pair is (number, name). The name is stored first, then the number replaces whatever
        // was typed.
        FragmentObserver.observe(this, viewModel.textPairs) {
            contactName = it.second
            fields.inputs[0].setText(it.first)
        }
    }
}
