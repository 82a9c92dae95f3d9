/*
 * Gives CodeResultFragment a contact code's text rows and its three actions. The layout and
 * variant go straight to CodeResultFragment, and ContactAltFragment passes its own pair.
 */
package contact

import app.barcode.IntentLauncher
import app.base.CodeResultFragment
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.ItemCode

/**
 * Contact: name, phone, e-mail, organization, job title, address, website and note; add to contacts, call, e-mail.
 */
open class ContactFragment(contentLayout: Int = R.layout.item_result_contact, variant: Int = 0) :
    CodeResultFragment(contentLayout, variant) {

    /**
     * Returns null for any code that is not a ContactCode. The name row is trimmed, so a missing
     * part leaves no stray space: an empty first name and last name Smith give " Smith", which
     * becomes "Smith".
     */
    override fun fields(code: ItemCode): List<String>? = (code as? ItemCode.ContactCode)?.run {
        listOf("$firstName $lastName".trim(), phone, mail, organization, title, address, url, note)
    }

    /**
     * A non-contact code gets an empty list, not null. Each lambda captures the code, and the
     * e-mail action opens with an empty subject and body.
     */
    override fun actions(code: ItemCode): List<() -> Unit> = (code as? ItemCode.ContactCode)?.let {
        listOf(
            { IntentLauncher.addContact(requireContext(), it) },
            { IntentLauncher.call(requireContext(), it.phone) },
            { IntentLauncher.sendEmail(requireContext(), it.mail, "", "") }
        )
    }.orEmpty()
}
