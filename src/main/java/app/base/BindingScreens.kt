package app.base

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding

/** A dialog of the base module that holds its view binding (CallbackAdapter pads its root for the system bars). */
interface BindingDialog {
    fun dialogBinding(): ViewBinding
}

/** A fragment of the base module that holds its view binding. */
interface BindingFragment

/** A screen that handles window insets itself (CallbackAdapter's default insets branch). */
interface InsetsHost {
    fun onWindowInsetsChanged(view: View, insets: WindowInsetsCompat): WindowInsetsCompat
}
