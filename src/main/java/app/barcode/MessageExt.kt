package app.barcode

import android.content.Context
import android.widget.Toast

/** A short toast with [text]. */
fun Context.showMessage(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}
