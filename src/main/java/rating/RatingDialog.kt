package rating

import androidx.fragment.app.DialogFragment

/** Not written yet (issue 2 placeholder): the rate-the-app dialog. */
class RatingDialog : DialogFragment() {
    var onClose: () -> Unit = {}
}
