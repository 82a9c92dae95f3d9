package dialogs

import androidx.fragment.app.DialogFragment

/**
 * A dialog a screen keeps a reference to so it can dismiss it with its view.
 */
open class AppDialog : DialogFragment()
