/*
 * Formats the picked Calendar as "dd/MM/yyyy HH:mm" in the default locale and writes it into the
 * event form's start or end date field. Only the start branch also stores the millisecond time in
 * the view model, where DatePickerOpener reads it as the end picker's minimum.
 */
package app.feature.event

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Writes the picked date into the start date field when [target] is 0, otherwise into the end date field.
 */
class DateSelectionCallback(private val fragment: EventCreateFragment, private val target: Int) : ((Calendar) -> Unit) {
    override fun invoke(calendar: Calendar) {
        when (target) {
            0 -> {
                val format = "dd/MM/yyyy HH:mm"
                val sdf = SimpleDateFormat(format, Locale.getDefault())
                val formattedDate = sdf.format(calendar.time)
                // The stored millis is the only copy of the start time outside the field text, and
                // the end branch keeps no such value.
                fragment.viewModel().startDateMillis = calendar.timeInMillis
                fragment.childBinding.edStartDate.setText(formattedDate)
            }
            else -> {
                // The pattern matches the one icsTime parses, so the field text can later be
                // turned into an iCalendar time.
                val format = "dd/MM/yyyy HH:mm"
                val sdf = SimpleDateFormat(format, Locale.getDefault())
                val formattedDate = sdf.format(calendar.time)
                fragment.childBinding.edEndDate.setText(formattedDate)
            }
        }
    }
}
