/*
 * Turns a PhoneCode into its fields, its text and two actions (call, SMS); for any other kind of
 * code, fields and text give null and actions give an empty list.
 */
package phone

import app.barcode.IntentLauncher
import app.base.CodeResultFragment
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.ItemCode

/**
 * Phone number (and name); call, send SMS.
 */
open class PhoneFragment(contentLayout: Int = R.layout.item_result_phone, variant: Int = 1) :
    CodeResultFragment(contentLayout, variant) {

    override fun fields(code: ItemCode): List<String>? = (code as? ItemCode.PhoneCode)?.run {
        listOf(phone, name)
    }

    /**
     * The SMS action passes an empty string as the body, alongside the number.
     */
    override fun actions(code: ItemCode): List<() -> Unit> = (code as? ItemCode.PhoneCode)?.let {
        listOf(
            { IntentLauncher.call(requireContext(), it.phone) },
            { IntentLauncher.sendSms(requireContext(), "", it.phone) }
        )
    }.orEmpty()

    override fun text(code: ItemCode): String? = (code as? ItemCode.PhoneCode)?.run { phone }
}
