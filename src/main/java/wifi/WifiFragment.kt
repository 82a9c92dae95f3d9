/*
 * Turns a WifiCode into name, password and security rows and two actions, connect and copy the
 * password; other codes get null fields and no actions.
 */
package wifi

import app.barcode.IntentLauncher
import app.base.CodeResultFragment
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.ItemCode

/**
 * Wi-Fi: network name, password and security; connect, copy the password.
 */
open class WifiFragment(contentLayout: Int = R.layout.item_result_wifi, variant: Int = 3) :
    CodeResultFragment(contentLayout, variant) {

    /**
     * The security row comes from securityName, which reads a string resource for open networks,
     * so fields needs an attached fragment.
     */
    override fun fields(code: ItemCode): List<String>? = (code as? ItemCode.WifiCode)?.run {
        listOf(ssid, password, securityName(encryptionType))
    }

    override fun actions(code: ItemCode): List<() -> Unit> = (code as? ItemCode.WifiCode)?.let {
        listOf(
            { IntentLauncher.connectWifi(requireContext(), it) },
            { IntentLauncher.copyText(requireContext(), it.password) }
        )
    }.orEmpty()

    /** The scanner's encryption type as shown: 1 none, 2 WPA/WPA2, 3 WEP. */
    fun securityName(type: Int): String = when (type) {
        2 -> "WPA/WPA2"
        3 -> "WEP"
        else -> getString(R.string.result_wifi_open)
    }
}
