/*
 * Chains a Material date picker and a 24-hour Material time picker into one date-time choice.
 * onCreate shows the date picker, limited by minDate; a positive click copies the chosen day into
 * calendar and then opens the time picker, whose positive-click and cancel handlers get this
 * dialog. minDate must be set before the fragment is created, because onCreate reads it once.
 * calendar is shared by both steps and starts at the current moment in the default time zone.
 */
package app.feature.event

import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.elnetra.featuremain.R
import com.elnetra.featuremain.customview.DateValidatorFrom

import java.util.Calendar
import java.util.TimeZone

import app.delegate.ObservableDelegate

@Suppress("MagicNumber")
class DateTimePickerDialog : DialogFragment() {

    /**
     * Seeds the date picker's initial selection. setPickedDay replaces only the year, month and
     * day, so the hour and minute keep their values from creation.
     */
    val calendar = Calendar.getInstance(TimeZone.getDefault())
    /**
     * DatePickerOpener sets 0 for the start date and the stored start millis for the end date.
     */
    var minDate by ObservableDelegate<Long>()
    var dateSetListener: ((Calendar) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val materialDatePicker: MaterialDatePicker.Builder<Long> =
            MaterialDatePicker.Builder.datePicker()
                .setTitleText(R.string.tv_select_date)
                .setSelection(calendar.timeInMillis)
                .setTheme(R.style.CustomMaterialDatePicker)

        // The same bound feeds the constraints' start month and DateValidatorFrom, so navigation
        // and day validity share one limit.
        val startDate = minDate
        val constraintBuilder = CalendarConstraints.Builder()

        materialDatePicker.setCalendarConstraints(constraintBuilder
            .setStart(startDate)
            .setValidator(DateValidatorFrom(startDate))
            .build())

        val picker = materialDatePicker.build()

        // The day must be copied before the time picker opens, so that the time step works on the
        // chosen day.
        picker.addOnPositiveButtonClickListener(PositiveClickListener { setPickedDay(it); openTimePicker() })

        picker.addOnNegativeButtonClickListener(NegativeClickListener(this, 0))
        picker.addOnCancelListener(CancelClickListener(this, 0))

        // The date picker goes to the parent manager, next to this fragment, while the time picker
        // later goes to this fragment's child manager.
        picker.show(parentFragmentManager, DATE_PICKER_DIALOG_TAG)
    }

    /** The date picker's selection is the picked day's midnight in UTC: the calendar takes that day. */
    private fun setPickedDay(selection: Long) {
        // Reading the fields in UTC keeps the chosen day: UTC midnight seen from UTC-5 is 19:00 on
        // the previous day, so reading it in local time would move the date back by one.
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = selection }
        calendar.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH))
    }

    private fun openTimePicker() {
        val materialTimePicker = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .build()

        materialTimePicker.addOnPositiveButtonClickListener(TimePickerDismiss(this, materialTimePicker))

        materialTimePicker.addOnCancelListener(TimePickerCancel(this))

        materialTimePicker.show(childFragmentManager, TIME_PICKER_DIALOG_TAG)
    }

    /**
     * DatePickerOpener uses the start and end tags as the tags for this dialog.
     */
    companion object {
        private const val DATE_PICKER_DIALOG_TAG = "DATE_PICKER"
        private const val TIME_PICKER_DIALOG_TAG = "TIME_PICKER"
        internal const val START_DATE_PICKER_DIALOG_TAG = "START_DATE_TIME_PICKER"
        internal const val END_DATE_PICKER_DIALOG_TAG = "END_DATE_TIME_PICKER"
    }
}
