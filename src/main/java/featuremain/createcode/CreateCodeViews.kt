package featuremain.createcode

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import app.binding.ThreeInputBinding
import com.google.android.material.textfield.TextInputEditText

/** View helpers of the create-barcode screen. */
fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.onClick(action: () -> Unit) {
    setOnClickListener { action() }
}

/** Closes the soft keyboard of whatever view holds focus. */
fun Activity.hideKeyboard() {
    val view = currentFocus ?: window.decorView
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/** The keyboard's action key is Done, which drops focus from the field. */
fun TextInputEditText.setupEditText() {
    imeOptions = EditorInfo.IME_ACTION_DONE
    setOnEditorActionListener { v, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) v.clearFocus()
        false
    }
}

class SimpleTextWatcher(private val afterTextChanged: (Editable?) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) = afterTextChanged.invoke(s)
}

/** The code, name and price fields of the ISBN and product groups. */
val ThreeInputBinding.edCode: TextInputEditText get() = firstInput
val ThreeInputBinding.edName: TextInputEditText get() = secondInput
val ThreeInputBinding.edPrice: TextInputEditText get() = thirdInput
