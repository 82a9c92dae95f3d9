/*
 * Handles taps on the feedback screen: selector 0 calls resetForm, and any other selector submits
 * the form. Submitting joins the checked reasons, sets the shared isSending flag, shows a loading
 * dialog, hides the keyboard, and writes the answers plus device details to a new randomly named
 * document in the Firestore "feedbacks" collection. FeedbackTaskCallback instances on that write
 * clear the flag and, on success, empty the form.
 */
package app.helpfeedback

import android.content.Context
import android.os.Build
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import app.util.currentLanguage
import app.util.showLoadingDialog
import com.google.firebase.firestore.FirebaseFirestore
import java.security.SecureRandom

class FeedbackClickAction(private val fragment: HelpAndFeedbackFragment, private val selector: Int) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            when (selector) {
                0 -> resetForm()

                else -> {
                    val reason1: String? = if (binding.cbScanNotWork.isChecked) "Scanning not working" else null
                    val reason2: String? = if (binding.cbTooMuchAds.isChecked) "Too much ads" else null
                    val reason3: String? = if (binding.cbNeedMoreInfo.isChecked) "Need more information" else null
                    val reason4: String? = if (binding.cbOther.isChecked) "Other" else null
                    // Reasons keep checkbox order, so checking scan and other gives "Scanning not
                    // working, Other".
                    val type = listOfNotNull(reason1, reason2, reason3, reason4).joinToString(", ")
                    val viewModel = feedbackViewModel.value
                    // While isSending is set (until the write completes), later taps return
                    // here, so a tap during an in-progress send does not start a second write.
                    if (viewModel.isSending) return
                    viewModel.isSending = true
                    requireActivity().showLoadingDialog(7)

                    // Hide the soft keyboard
                    val root = binding.root
                    // On API 30+ the IME is hidden through the insets controller, which can be
                    // null, hence the safe call; older releases use InputMethodManager with the
                    // window token.
                    if (Build.VERSION.SDK_INT >= 30) {
                        root.windowInsetsController?.hide(WindowInsets.Type.ime())
                    } else {
                        val inputMethodManager =
                            root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(root.applicationWindowToken, 0)
                    }

                    val db = FirebaseFirestore.getInstance()
                    // Content is trimmed, time is epoch milliseconds from the device clock, and
                    // device joins manufacturer and model with a space.
                    val data = hashMapOf<String, Any>(
                        "type" to type,
                        "content" to binding.edTextFeedback.text.toString().trim(),
                        "app_version" to "1.3.3",
                        "device" to Build.MANUFACTURER + " " + Build.MODEL,
                        "android_version" to Build.VERSION.RELEASE,
                        "time" to System.currentTimeMillis(),
                        "language" to requireContext().currentLanguage()
                    )

                    // Random 20-character document ID
                    val random = SecureRandom()
                    val documentId = StringBuilder()
                    repeat(20) {
                        // The alphabet has 62 characters (26+26+10), so nextInt(62) always lands
                        // inside it; 20 uniform picks build the ID.
                        documentId.append(
                            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"[random.nextInt(62)]
                        )
                    }

                    // On success only onComplete runs and clears the form; on failure both
                    // listeners run, so onComplete resets isSending and onFailure hides the
                    // dialog.
                    db.collection("feedbacks")
                        .document(documentId.toString())
                        .set(data)
                        .addOnCompleteListener(FeedbackTaskCallback(fragment))
                        .addOnFailureListener(FeedbackTaskCallback(fragment))
                }
            }
        }
    }

}
