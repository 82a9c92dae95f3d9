/*
 * Builds the event form of a code-creating fragment and turns its inputs into an iCalendar VEVENT.
 * inflateBinding builds the binding by hand, setupViews connects the date fields to pickers and
 * watchers, and buildIcsString and buildItemCode read the fields back. childBinding is assigned
 * only in inflateBinding, so every other member depends on that call having run first. Date fields
 * hold "dd/MM/yyyy HH:mm" text, which icsTime converts whenever output is built.
 */
package app.feature.event

import app.binding.ItemCreateEventBinding

import app.util.getCurrentTimeMillis

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import android.view.LayoutInflater
import android.view.View

import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.CodeType
import com.elnetra.featuremain.data.FormatOfCode
import com.elnetra.featuremain.data.ItemCode

import app.helpfeedback.OptionCheckListener as CheckedChangeListener

import app.view.disableKeyboard
import app.view.setOnClick
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

abstract class EventCreateFragment : BaseCodeFragment() {

    /**
     * Reading this before inflateBinding has run throws UninitializedPropertyAccessException.
     */
    lateinit var childBinding: ItemCreateEventBinding
    val eventBinding: ItemCreateEventBinding get() = childBinding

    override val format = FormatOfCode.EVENT

    override val titleInput
        get() = childBinding.edTitle

    override fun inflateBinding(): ViewBinding {
        // The container is passed with attachToRoot false, so the view gets the container's layout
        // params without being added to it.
        val view = LayoutInflater.from(context).inflate(R.layout.item_create_event, binding().container, false)

        // Looks up a required child view, failing with its resource name when it is missing
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val cbSelectAll = findRequiredView<AppCompatCheckBox>(R.id.cbSelectAll)
        val edDes = findRequiredView<TextInputEditText>(R.id.edDes)
        val edEndDate = findRequiredView<TextInputEditText>(R.id.edEndDate)
        val edStartDate = findRequiredView<TextInputEditText>(R.id.edStartDate)
        val edTitle = findRequiredView<TextInputEditText>(R.id.edTitle)
        // The description layout, the title layout and both MDY labels are only checked for
        // presence, because the binding constructor takes none of them.
        findRequiredView<TextInputLayout>(R.id.layout_des)
        val layoutEndDate = findRequiredView<TextInputLayout>(R.id.layoutEndDate)
        val layoutStartDate = findRequiredView<TextInputLayout>(R.id.layoutStartDate)
        findRequiredView<TextInputLayout>(R.id.layout_title)
        findRequiredView<AppCompatTextView>(R.id.tvMDYEndDate)
        findRequiredView<AppCompatTextView>(R.id.tvMDYStartDate)

        // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
        childBinding = ItemCreateEventBinding(view as LinearLayoutCompat, cbSelectAll, edDes, edEndDate,
            edStartDate, edTitle, layoutEndDate, layoutStartDate)
        return childBinding
    }

    /**
     * Combines the VEVENT text with the raw title and description and the converted start and end
     * times, so the stored fields and the ICS text agree.
     */
    override fun buildItemCode(): ItemCode {
        val valueType = CodeType.EVENT()
        val result = buildIcsString()
        val createdAt = getCurrentTimeMillis()
        val title = childBinding.edTitle.text.toString()
        val description = childBinding.edDes.text.toString()
        val s = icsTime(childBinding.edStartDate.text.toString())
        val e = icsTime(childBinding.edEndDate.text.toString())
        return ItemCode.EventCode(valueType, result, -1, "", false, createdAt, false, title,
            description, "", s, e)
    }

    override fun setupViews() {
        super.setupViews()
        childBinding.edTitle.disableKeyboard()
        childBinding.edDes.disableKeyboard()
        childBinding.edStartDate.disableKeyboard()
        childBinding.edEndDate.disableKeyboard()

        // The target argument uses the same convention as DatePickerOpener, DateSelectionCallback
        // and DateTextWatcher: 0 for the start date, 1 for the end date.
        childBinding.edStartDate.setOnClick(DatePickerOpener(this, 0))
        childBinding.edEndDate.setOnClick(DatePickerOpener(this, 1))
        childBinding.edStartDate.addTextChangedListener(DateTextWatcher(this, 0))
        childBinding.edEndDate.addTextChangedListener(DateTextWatcher(this, 1))
        childBinding.cbSelectAll.setOnCheckedChangeListener(CheckedChangeListener(this, 2))
    }

    override fun buildIcsString(): String {
        val title = childBinding.edTitle.text.toString()
        val description = childBinding.edDes.text.toString()
        // An empty date field falls through icsTime unchanged, which leaves DTSTART or DTEND
        // empty.
        val start = icsTime(childBinding.edStartDate.text.toString())
        val end = icsTime(childBinding.edEndDate.text.toString())
        // trimIndent strips the shared leading indentation, so every VEVENT line starts at column
        // 0. Field text is inserted as shown in the inputs, the dates as iCalendar times.
        return """
        BEGIN:VEVENT
        SUMMARY:$title
        DESCRIPTION:$description
        DTSTART:$start
        DTEND:$end
        END:VEVENT
    """.trimIndent()
    }

    /**
     * A checked select-all box skips the date checks entirely. Otherwise both date fields must
     * have non-blank text: a start field of only spaces trims to empty and makes the input
     * invalid. The title is not checked here.
     */
    override val isInputValid: Boolean get() {
        if (childBinding.cbSelectAll.isChecked) {
            return true
        }

        return !(childBinding.edStartDate.text?.trim().isNullOrEmpty() ||
                childBinding.edEndDate.text?.trim().isNullOrEmpty())
    }

    /** A date field's "dd/MM/yyyy HH:mm" as an iCalendar time ("yyyyMMdd'T'HHmmss"); other text stays. */
    fun icsTime(text: String): String = try {
        // The input is parsed with the default locale, matching DateSelectionCallback's output,
        // and written with Locale.US for ASCII digits. A field showing 14:30 becomes a time part
        // of T143000; the seconds are always 00, because the input carries none.
        SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US)
            .format(SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).parse(text)!!)
    } catch (e: ParseException) {
        // Unparseable text, including an empty field, is returned as it is instead of failing the
        // build.
        text
    }

    companion object {
        internal const val DEFAULT_ARG = 0
    }
}
