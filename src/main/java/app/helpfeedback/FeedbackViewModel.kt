package app.helpfeedback

import androidx.lifecycle.ViewModel

/** The feedback screen's send guard: set while a feedback write is under way. */
class FeedbackViewModel : ViewModel() {
    var isSending: Boolean = false
}
