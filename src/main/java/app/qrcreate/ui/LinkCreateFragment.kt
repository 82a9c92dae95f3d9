package app.qrcreate.ui

import android.text.InputType
import app.qrcreate.ui.FormFields.Field
import app.util.getCurrentTimeMillis
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.FormatOfCode
import com.elnetra.featuremain.data.ItemCode

/**
 * Creates a QR code of a social profile link: a full link is kept as typed, a user name or number
 * is appended to [prefix].
 */
abstract class LinkCreateFragment(
    final override val formatOfCode: FormatOfCode,
    private val prefix: String,
    private val inputType: Int = InputType.TYPE_CLASS_TEXT,
) : BaseQrCodeFragment() {
    private lateinit var fields: FormFields

    override val headerView get() = FormFields.create(this, Field(R.string.create_hint_social_id, inputType)).also { fields = it }
    override val inputField get() = fields.inputs[0]
    override val isInputValid get() = fields.text(0).isNotEmpty()
    override val codeContent: String
        get() = fields.text(0).let { if (it.contains("://")) it else prefix + it.removePrefix("@") }
    override val itemCode: ItemCode
        get() = ItemCode.UrlCode(
            valueType = formatOfCode.codeType, rawValue = codeContent, valueFormat = -1, noteValue = "",
            isFavorite = false, date = getCurrentTimeMillis(), isScanCode = false, url = codeContent
        )
}
