/*
 * Handles checkbox changes for three targets chosen by selector. Selector 0 refreshes the feedback
 * submit button. Other selectors drive the event form's time fields: checking saves the typed
 * start and end texts in the ViewModel, then fills start with the current time and end with 23:59
 * today; unchecking restores the saved texts. Either way, the time layouts are enabled and dimmed
 * accordingly and refreshState runs.
 */
package app.helpfeedback

import android.widget.CompoundButton
import app.feature.event.EventCreateFragment
import com.google.android.material.chip.Chip
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class OptionCheckListener(private val target: Any, private val selector: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (selector) {
            0 -> (target as HelpAndFeedbackFragment).updateSubmitState()
            // Chip's own check-change forwarding (merged here by R8; the app never makes selector 1).
            1 -> (target as Chip).isChecked = isChecked
            else -> {
                val fragment = target as EventCreateFragment
                if (isChecked) {
                    // Saved before the fields are overwritten, so unchecking brings back what the
                    // user typed.
                    fragment.viewModel.savedStartTime = fragment.eventBinding.edStartTime.text.toString()
                    fragment.viewModel.savedEndTime = fragment.eventBinding.edEndTime.text.toString()

                    // Passing a Long works because format accepts any Number; an
                    // IllegalArgumentException leaves the literal "Invalid Date" in the field.
                    val todayTime = try {
                        SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
                            .format(System.currentTimeMillis())
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                        "Invalid Date"
                    }
                    val calendar = Calendar.getInstance()
                    // Only the time fields move, so the date stays today; at 14:05, start shows
                    // 14:05 and end shows 23:59, since the pattern drops seconds.
                    val endOfDay = try {
                        calendar.set(Calendar.HOUR_OF_DAY, 23)
                        calendar.set(Calendar.MINUTE, 59)
                        calendar.set(Calendar.SECOND, 59)
                        calendar.set(Calendar.MILLISECOND, 999)
                        SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(calendar.time)
                    } catch (e: Exception) {
                        "Invalid Date"
                    }
                    fragment.eventBinding.edStartTime.setText(todayTime)
                    fragment.eventBinding.edEndTime.setText(endOfDay)
                } else {
                    // A null saved value becomes an empty field.
                    fragment.eventBinding.edStartTime.setText(fragment.viewModel.savedStartTime.orEmpty())
                    fragment.eventBinding.edEndTime.setText(fragment.viewModel.savedEndTime.orEmpty())
                }
                // While checked the time inputs are disabled at half opacity.
                fragment.eventBinding.layoutStartTime.isEnabled = !isChecked
                fragment.eventBinding.layoutEndTime.isEnabled = !isChecked
                fragment.eventBinding.layoutStartTime.alpha = if (isChecked) 0.5f else 1.0f
                fragment.eventBinding.layoutEndTime.alpha = if (isChecked) 0.5f else 1.0f
                fragment.refreshState()
            }
        }
    }
}
