// Stand-in for a list-picker dialog the first commit names only in ActionLambda (kind 19); no screen
// of this build opens it.
package app.picker

import androidx.fragment.app.DialogFragment

class PickerDialog : DialogFragment() {
    var onItemSelected: ((String) -> Unit)? = null
}
