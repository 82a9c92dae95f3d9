package app.feature.event

import app.barcode.showMessage

import com.elnetra.featuremain.R

/**
 * Opens the date-time picker for the start date when [target] is 0, otherwise for the end date.
 */
class DatePickerOpener(private val fragment: EventCreateFragment, private val target: Int) : () -> Unit {

    /**
     * A target of 0 opens the start-date picker; any other value opens the end-date picker.
     */
    override fun invoke() {
        if (target == 0) {
            DateTimePickerDialog().run {
                // A minDate of 0 starts the range at the epoch, so any start date can be chosen.
                this.minDate = 0L
                this.dateSetListener = DateSelectionCallback(fragment, 0)
                this.show(fragment.childFragmentManager, DateTimePickerDialog.START_DATE_PICKER_DIALOG_TAG)
            }
            return
        }

        // The start date has not been selected yet and cannot select the end date
        if (fragment.viewModel().startDateMillis == 0L) {
            fragment.requireContext().showMessage(fragment.getString(R.string.tv_please_select_start_date))
            return
        }

        DateTimePickerDialog().run {
            // The end date cannot be picked before the chosen start date.
            this.minDate = fragment.viewModel().startDateMillis
            this.dateSetListener = DateSelectionCallback(fragment, 1)
            this.show(fragment.childFragmentManager, DateTimePickerDialog.END_DATE_PICKER_DIALOG_TAG)
        }
    }
}
