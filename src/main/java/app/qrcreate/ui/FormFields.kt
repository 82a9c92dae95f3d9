/*
 * Builds a create form's header in code: create makes a vertical LinearLayout that holds, for each
 * Field, a TextInputLayout with its hint and a TextInputEditText with its input type. The layouts
 * and inputs lists keep the order in which the fields were passed, so index i in text or inputs
 * means the i-th Field. Each input's watcher calls the fragment's updateRightIconState after every
 * edit.
 */
package app.qrcreate.ui

import android.text.InputType
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import featuremain.createcode.SimpleTextWatcher

/**
 * A create form's header: one labelled text field per [Field], in order. Each edit refreshes the
 * generate icon of [fragment].
 */
class FormFields private constructor(
    private val rootLayout: LinearLayout,
    val layouts: List<TextInputLayout>,
    val inputs: List<TextInputEditText>,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootLayout

    /** The trimmed text of field [index]. */
    fun text(index: Int): String = inputs[index].text?.toString()?.trim().orEmpty()

    /**
     * hint is a string resource id read with getString, and inputType defaults to plain text.
     */
    class Field(val hint: Int, val inputType: Int = InputType.TYPE_CLASS_TEXT)

    companion object {
        fun create(fragment: BaseQrCodeFragment, vararg fields: Field): FormFields {
            val context = fragment.requireContext()
            val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val layouts = mutableListOf<TextInputLayout>()
            val inputs = mutableListOf<TextInputEditText>()
            for (field in fields) {
                val layout = TextInputLayout(context)
                layout.hint = context.getString(field.hint)
                val input = TextInputEditText(layout.context)
                input.inputType = field.inputType
                layout.addView(input)
                input.addTextChangedListener(SimpleTextWatcher { fragment.updateRightIconState() })
                root.addView(layout)
                layouts += layout
                inputs += input
            }
            // With no fields the root and both lists are empty, so text(0) would throw.
            return FormFields(root, layouts, inputs)
        }
    }
}
