package app.feature.event

import androidx.viewbinding.ViewBinding
import app.qrcreate.ui.BaseQrCodeFragment
import com.elnetra.base.databinding.FragmentBaseQrCodeBinding
import com.elnetra.featuremain.data.FormatOfCode
import com.elnetra.featuremain.data.ItemCode
import com.google.android.material.textfield.TextInputEditText

/**
 * BaseQrCodeFragment under the names the event form uses: format, titleInput, inflateBinding,
 * buildIcsString and buildItemCode; viewModel() holds the chosen start date.
 */
abstract class BaseCodeFragment : BaseQrCodeFragment() {
    abstract val format: FormatOfCode
    abstract val titleInput: TextInputEditText?
    abstract fun inflateBinding(): ViewBinding
    abstract fun buildIcsString(): String
    abstract fun buildItemCode(): ItemCode

    private val formState = EventFormState()

    fun viewModel(): EventFormState = formState

    fun binding(): FragmentBaseQrCodeBinding = binding

    override val formatOfCode: FormatOfCode get() = format
    override val inputField: TextInputEditText? get() = titleInput

    // Read once per setupViews, so each view gets a fresh header.
    override val headerView: ViewBinding get() = inflateBinding()
    override val codeContent: String get() = buildIcsString()
    override val itemCode: ItemCode get() = buildItemCode()

    /** The generate icon follows the form's validity. */
    fun refreshState() = updateRightIconState()

    /** The event form's own state: the chosen start date (0 = none yet). */
    class EventFormState {
        var startDateMillis = 0L
    }
}
