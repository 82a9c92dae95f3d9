package app.dialog

import androidx.fragment.app.DialogFragment

/** A base-module information dialog (closed by DialogClickListener kind 1). */
open class InfoDialog : DialogFragment()

/** Explains why location is needed after repeated denials (DialogClickListener kind 12); onAllow runs on its button. */
class LocationPermissionDialog : DialogFragment() {
    var onAllow: (() -> Unit)? = null
}
