package app.watcher

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import app.phone.PhoneCreateFragment
import app.R

/**
 * Watches the phone form's number: a number that is not a phone number shows the error text; then
 * the form's buttons are refreshed. [kind] 3 is the phone form.
 */
class PhoneTextWatcher(private val fragment: PhoneCreateFragment, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString()?.trim().orEmpty()
        val error = fragment.view?.findViewById<View>(R.id.tv_phone_error) ?: return
        error.visibility = if (text.isEmpty() || Patterns.PHONE.matcher(text).matches()) View.GONE else View.VISIBLE
        fragment.updateButtonState()
    }
}
