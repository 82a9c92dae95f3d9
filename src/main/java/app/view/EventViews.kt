package app.view

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * The keyboard's action key is Done, which closes the keyboard and drops focus. (The date fields
 * take no typing at all: their layout makes them non-focusable, and a click opens the picker.)
 */
fun EditText.disableKeyboard() {
    imeOptions = EditorInfo.IME_ACTION_DONE
    setOnEditorActionListener { v, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(v.windowToken, 0)
            v.clearFocus()
        }
        false
    }
}

fun View.setOnClick(action: () -> Unit) {
    setOnClickListener { action() }
}
