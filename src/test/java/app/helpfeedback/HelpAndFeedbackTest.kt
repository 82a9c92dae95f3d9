/*
 * Opens the help and feedback screen through the main view model's OpenHelp event and checks its
 * submit flow against FirebaseFirestore.documents, a map of stored paths to documents that the
 * tests clear and read. One test sends a filled form and expects one trimmed document and the
 * screen closed. The other fails a send by hand through FeedbackTaskCallback, then expects the
 * form to be kept and a retry to go through.
 */
package app.helpfeedback

import android.os.Looper
import com.elnetra.featuremain.ui.MainActivity
import com.elnetra.featuremain.ui.MainEvent
import com.elnetra.featuremain.databinding.FragmentHelpAndFeedbackBinding
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screens.HelpFragment

@RunWith(RobolectricTestRunner::class)
class HelpAndFeedbackTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Set by openFeedback, which every test must call before touching it.
     */
    private lateinit var activity: MainActivity

    /** Opens the feedback screen on an empty store: the screen and its views. */
    private fun openFeedback(): Pair<HelpFragment, FragmentHelpAndFeedbackBinding> {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.viewModel.sendEvent(MainEvent.OpenHelp); idle()
        val help = activity.supportFragmentManager.fragments.filterIsInstance<HelpFragment>().single()
        // Cleared after the screen has opened, so only the writes made by the test's own taps are
        // counted.
        FirebaseFirestore.documents.clear()
        return help to FragmentHelpAndFeedbackBinding.bind(help.requireView())
    }

    @Test
    fun submitNeedsAReasonAndStoresTheFeedbackThenLeaves() {
        val (help, b) = openFeedback()

        assertFalse(b.tvSubmit.isEnabled)
        // Half opacity marks the disabled submit button.
        assertEquals(0.5f, b.tvSubmit.alpha)
        // Text alone does not enable it (a disabled view gets no taps).
        b.edTextFeedback.setText("  camera is slow  ")
        assertFalse(b.tvSubmit.isEnabled)

        b.cbScanNotWork.isChecked = true
        b.cbOther.isChecked = true
        assertTrue(b.tvSubmit.isEnabled)
        b.tvSubmit.performClick(); idle()

        val (path, doc) = FirebaseFirestore.documents.entries.single()
        assertTrue(path.matches(Regex("feedbacks/[A-Za-z0-9]{20}")))
        // Both checked reasons end up in one type string, separated by a comma and a space.
        assertEquals("Scanning not working, Other", doc["type"])
        // The note is stored trimmed of its surrounding spaces.
        assertEquals("camera is slow", doc["content"])
        assertEquals("1.3.3", doc["app_version"])
        // Done: the form is cleared, the overlay is gone and the screen is left.
        assertFalse(b.cbScanNotWork.isChecked || b.cbOther.isChecked)
        assertEquals("", b.edTextFeedback.text.toString())
        assertEquals(null, activity.findViewById<android.view.View>(12345))
        assertFalse(help.isAdded)
    }

    @Test
    fun aFailedSendKeepsTheFormAndTheNextTapSendsAgain() {
        val (help, b) = openFeedback()
        b.cbOther.isChecked = true
        b.edTextFeedback.setText("offline")
        // A send is under way, and its write fails (no network).
        help.feedbackViewModel.value.isSending = true
        FeedbackTaskCallback(help).onComplete(Tasks.forException(Exception("offline")))
        FeedbackTaskCallback(help).onFailure(Exception("offline")); idle()

        assertTrue(b.cbOther.isChecked)
        assertEquals("offline", b.edTextFeedback.text.toString())
        assertTrue(help.isAdded)
        b.tvSubmit.performClick(); idle()
        // Exactly one stored document shows that the failed write stored nothing and the retry was
        // not blocked.
        assertEquals("offline", FirebaseFirestore.documents.values.single()["content"])
    }
}
