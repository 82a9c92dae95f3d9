package app.helpfeedback

import app.util.hideLoadingDialog
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

/**
 * Handles the result of the feedback write.
 */
public class FeedbackTaskCallback(
    public val fragment: HelpAndFeedbackFragment,
) : OnCompleteListener<Void>,
    OnFailureListener {
    public override fun onComplete(
        task: Task<Void>,
    ): Unit {
        with(fragment) {
            requireActivity().hideLoadingDialog()
            // The send is over either way, so a later tap can send again; a failed write keeps
            // the form for that retry.
            feedbackViewModel.value.isSending = false
            if (!task.isSuccessful) return
            // Each uncheck fires OptionCheckListener, which re-evaluates the submit button.
            binding.cbOther.isChecked = false
            binding.cbNeedMoreInfo.isChecked = false
            binding.cbTooMuchAds.isChecked = false
            binding.cbScanNotWork.isChecked = false
            binding.edTextFeedback.text?.clear()
            resetForm()
        }
    }

    /**
     * Only the dialog is hidden here; onFailure leaves form input untouched.
     */
    public override fun onFailure(exception: Exception): Unit {
        with(fragment) {
            requireActivity().hideLoadingDialog()
        }
    }
}
