/*
 * headerView builds the SSID and password inputs, stores them and puts a row of three security
 * tabs on top. security holds the chosen tab index and is the one state shared by the tabs,
 * codeContent and itemCode. It picks the T: value from TYPES, the code from ENCRYPTION, and
 * whether the password is used at all. addTabs runs after fields is assigned, because
 * selectSecurity reads the password layout.
 */
package createwifi

import android.text.InputType
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.qrcreate.ui.BaseQrCodeFragment
import app.qrcreate.ui.FormFields
import app.qrcreate.ui.FormFields.Field
import app.util.getCurrentTimeMillis
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.CodeType
import com.elnetra.featuremain.data.FormatOfCode
import com.elnetra.featuremain.data.ItemCode

/**
 * Creates a QR code of a Wi-Fi network (WIFI:T:…;S:…;P:…;;). The security tabs pick WPA, WEP or
 * none; with none the password is left out.
 */
class CreateWifiFragment : BaseQrCodeFragment() {
    private lateinit var fields: FormFields
    private var tabs: List<AppCompatTextView> = emptyList()

    /** The selected tab: 0 WPA, 1 WEP, 2 none. */
    private var security = 0

    override val formatOfCode = FormatOfCode.WIFI
    override val headerView
        get() = FormFields.create(
            this,
            Field(R.string.create_hint_ssid),
            Field(R.string.create_hint_password, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD),
        ).also { fields = it; addTabs(it) }
    override val inputField get() = fields.inputs[0]
    override val isInputValid get() = fields.text(0).isNotEmpty()
    override val codeContent: String
        get() = when (security) {
            // Index 2 is the one case that skips TYPES, which has only two entries. For example,
            // SSID Home with none gives WIFI:T:nopass;S:Home;;, and WPA with password abc gives
            // WIFI:T:WPA;S:Home;P:abc;;.
            2 -> "WIFI:T:nopass;S:${fields.text(0)};;"
            else -> "WIFI:T:${TYPES[security]};S:${fields.text(0)};P:${fields.text(1)};;"
        }
    /**
     * With none selected, the stored password is empty even if the disabled field still holds
     * text.
     */
    override val itemCode: ItemCode
        get() = ItemCode.WifiCode(
            valueType = CodeType.WIFI(), rawValue = codeContent, valueFormat = -1, noteValue = "",
            isFavorite = false, date = getCurrentTimeMillis(), isScanCode = false,
            ssid = fields.text(0), password = if (security == 2) "" else fields.text(1),
            encryptionType = ENCRYPTION[security]
        )

    private fun addTabs(form: FormFields) {
        val row = LinearLayout(requireContext())
        tabs = listOf(R.string.create_wifi_wpa, R.string.create_wifi_wep, R.string.create_wifi_none).mapIndexed { i, title ->
            AppCompatTextView(requireContext()).apply {
                setText(title)
                gravity = Gravity.CENTER
                setPadding(0, 24, 0, 24)
                setOnClickListener { selectSecurity(i) }
                row.addView(this, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
        // Inserting at index 0 puts the tabs above both inputs. Reapplying the current security
        // then makes the tab look and the password field match it.
        form.getRoot().addView(row, 0)
        selectSecurity(security)
    }

    private fun selectSecurity(index: Int) {
        security = index
        tabs.forEachIndexed { i, tab -> if (i == index) selectTab(tab) else deselectTab(tab) }
        // Disabling keeps the typed text, which counts again once WPA or WEP is picked.
        fields.layouts[1].isEnabled = index != 2
    }

    companion object {
        private val TYPES = arrayOf("WPA", "WEP")

        // The encryption codes ItemCode.WifiCode keeps (the scanner's Wi-Fi types): 2 WPA, 3 WEP, 1 open.
        private val ENCRYPTION = intArrayOf(2, 3, 1)
    }
}
