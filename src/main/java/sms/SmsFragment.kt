/*
 * Turns an SMSCode into its number and message rows and two actions; for other codes, fields gives
 * null and actions gives an empty list.
 */
package sms

import app.barcode.IntentLauncher
import app.base.CodeResultFragment
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.ItemCode

/**
 * SMS: number and message; send the SMS, call the number.
 */
open class SmsFragment(contentLayout: Int = R.layout.item_result_sms, variant: Int = 5) :
    CodeResultFragment(contentLayout, variant) {

    override fun fields(code: ItemCode): List<String>? = (code as? ItemCode.SMSCode)?.run {
        listOf(phone, body)
    }

    /**
     * Unlike the phone screen, this sendSms call passes the scanned message as the body.
     */
    override fun actions(code: ItemCode): List<() -> Unit> = (code as? ItemCode.SMSCode)?.let {
        listOf(
            { IntentLauncher.sendSms(requireContext(), it.body, it.phone) },
            { IntentLauncher.call(requireContext(), it.phone) }
        )
    }.orEmpty()
}
