package app.feature.event

import android.content.DialogInterface
import android.view.View
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.android.material.timepicker.MaterialTimePicker
import java.util.Calendar

/** The date picker's OK: [action] gets the picked date (UTC midnight millis). */
class PositiveClickListener(private val action: (Long) -> Unit) : MaterialPickerOnPositiveButtonClickListener<Long> {
    override fun onPositiveButtonClick(selection: Long) = action(selection)
}

/** A picker's cancel button: closes the date-time dialog ([kind] 0 date, 1 time). */
class NegativeClickListener(private val dialog: DateTimePickerDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) = dialog.dismiss()
}

/** A picker cancelled (back, outside tap): closes the date-time dialog. */
class CancelClickListener(private val dialog: DateTimePickerDialog, private val kind: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(d: DialogInterface?) = dialog.dismiss()
}

/** The time picker's OK: the picked time goes on the dialog's date, the result is reported, the dialog closes. */
class TimePickerDismiss(private val dialog: DateTimePickerDialog, private val picker: MaterialTimePicker) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.calendar.set(Calendar.HOUR_OF_DAY, picker.hour)
        dialog.calendar.set(Calendar.MINUTE, picker.minute)
        dialog.dateSetListener?.invoke(dialog.calendar)
        dialog.dismiss()
    }
}

/** The time picker cancelled: closes the date-time dialog. */
class TimePickerCancel(private val dialog: DateTimePickerDialog) : DialogInterface.OnCancelListener {
    override fun onCancel(d: DialogInterface?) = dialog.dismiss()
}

/** A date field changed ([target] 0 start, 1 end): the generate icon follows the form's validity. */
class DateTextWatcher(private val fragment: EventCreateFragment, private val target: Int) : android.text.TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: android.text.Editable?) = fragment.refreshState()
}
