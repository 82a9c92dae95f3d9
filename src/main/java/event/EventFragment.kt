package event

import app.barcode.DateFormatter
import app.barcode.IntentLauncher
import app.base.CodeResultFragment
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.ItemCode

/**
 * Event: title, place, start, end and description; add to the calendar.
 */
open class EventFragment(contentLayout: Int = R.layout.item_result_event, variant: Int = 7) :
    CodeResultFragment(contentLayout, variant) {

    override fun fields(code: ItemCode): List<String>? = (code as? ItemCode.EventCode)?.run {
        listOf(summary, location, eventDate(startTime), eventDate(endTime), description)
    }

    override fun actions(code: ItemCode): List<() -> Unit> = (code as? ItemCode.EventCode)?.let {
        listOf(
            { IntentLauncher.addEvent(requireContext(), it) }
        )
    }.orEmpty()

    /** An iCalendar time as "dd/MM/yyyy - HH:mm", or the text as it is when it is no such time. */
    fun eventDate(value: String): String =
        IntentLauncher.eventTime(value)?.let { DateFormatter.format(it, "dd/MM/yyyy - HH:mm") } ?: value
}
