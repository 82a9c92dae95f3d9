/*
 * Builds a phone-number entry screen on top of a shared create-code screen. It inflates its own
 * input layout, checks for each required child view, and then gives the base class the input
 * field, a "TEL:"-prefixed value and a PhoneCode item. The lateinit childBinding is set only in
 * inflateBinding, so every other override here needs that call to have run first. Text typed by
 * the user or pushed through mainViewModel.textPairs fills the inputs, and updateButtonState gates
 * the toolbar action and the save button.
 */
package app.phone

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBindings
import app.binding.InputLayoutBinding
import app.qrcreate.ui.BaseCreateFragment
import app.R.layout as LayoutIds
import app.R.id as ViewIds
import app.util.getCurrentTimeMillis
import util.setTextDirectionForLocale
import app.views.ignoreClAndCopy
import app.watcher.PhoneTextWatcher
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.elnetra.featuremain.data.CodeType
import com.elnetra.featuremain.data.FormatOfCode
import com.elnetra.featuremain.data.ItemCode
import metadata.model.FragmentObserver

class PhoneCreateFragment : BaseCreateFragment() {
    companion object {
        const val DEFAULT_TYPE: Int = 0
    }

    lateinit var childBinding: InputLayoutBinding
    override val formatOfCode: FormatOfCode get() {
        return FormatOfCode.Phone
    }

    override val inputField: TextInputEditText get() {
        return childBinding.nameInput
    }

    override fun inflateBinding(): InputLayoutBinding {
        val layoutBinding =
            LayoutInflater.from(context)
                .inflate(LayoutIds.item_create_phone, binding.container, false)
        // Holds the id of the view looked up last, reported if it is missing
        var missingViewId = ViewIds.edName
        // The lookups are nested so each one runs only after the previous view was found, and
        // missingViewId is updated before each lookup. For example, if edName is found but
        // edPhoneNumber is null, the exception names edPhoneNumber.
        val name = ViewBindings.findChildViewById<TextInputEditText>(layoutBinding, missingViewId)
        if (name != null) {
            missingViewId = ViewIds.edPhoneNumber
            val phone = ViewBindings.findChildViewById<TextInputEditText>(layoutBinding, missingViewId)
            if (phone != null) {
                missingViewId = ViewIds.layoutPhone
                val layoutPhone = ViewBindings.findChildViewById<TextInputLayout>(layoutBinding, missingViewId)
                if (layoutPhone != null) {
                    missingViewId = ViewIds.tv_phone_error
                    val tv = ViewBindings.findChildViewById<AppCompatTextView>(layoutBinding, missingViewId)
                    if (tv != null) {
                        // The binding is stored before it is returned because the other overrides
                        // read childBinding. The cast throws ClassCastException if the layout root
                        // is not a LinearLayoutCompat.
                        childBinding = InputLayoutBinding(
                            layoutBinding as LinearLayoutCompat,
                            name,
                            phone,
                            layoutPhone,
                            tv,
                            DEFAULT_TYPE
                        )
                        return childBinding
                    }
                }
            }
        }
        // getResourceName turns the integer id into its readable resource name for the exception
        // message.
        val missingId = layoutBinding.resources.getResourceName(missingViewId)
        throw java.lang.NullPointerException("Missing required view with ID: " + missingId)
    }

    override fun getPhoneValue(): String {
        // The text is appended without trimming, so "555 1234" becomes "TEL:555 1234".
        return "TEL:" + childBinding.emailInput.text
    }

    override fun hasPhoneNumber(): Boolean {
        // Whitespace-only text counts as empty: "  " trims to "" and gives false, and null text
        // makes the comparison null == true, which is also false.
        return childBinding.emailInput.text?.trim()?.isNotEmpty() == true
    }

    // Actions are enabled only with a number entered and no error shown
    override fun updateButtonState() {
        val visible = childBinding.messageView.visibility == View.VISIBLE
        val hasText = hasPhoneNumber()
        // With text "123" and the message view gone, the action is enabled at alpha 1.0. If the
        // message becomes visible, the action is disabled and dimmed to 0.2.
        binding.toolbar.ivRight.isEnabled = hasText && visible.not()
        binding.toolbar.ivRight.alpha = if (hasText && visible.not()) 1.0f else 0.2f
        binding.saveButton.isEnabled = hasText && visible.not()
    }
    override fun observeViewModel() {
        // The base observers are registered first, then the picked contacts are observed.
        super.observeViewModel()
        FragmentObserver.observe(this, mainViewModel.textPairs) {
            // The pair's first element goes into emailInput and the second into nameInput.
            childBinding.emailInput.setText(it.first)
            childBinding.nameInput.setText(it.second)
        }
    }

    override fun createCodeItem(): ItemCode {
        // The timestamp is taken when the item is built. The name and phone fields copy the raw
        // input text, while rawValue carries the "TEL:" prefix.
        return ItemCode.PhoneCode(
            valueType = CodeType.PHONE(),
            rawValue = getPhoneValue(),
            valueFormat = -1,
            noteValue = "",
            isFavorite = false,
            date = getCurrentTimeMillis(),
            isScanCode = false,
            name = childBinding.nameInput.text.toString(),
            phone = childBinding.emailInput.text.toString())
    }

    override fun setupListeners() {
        // The base listeners are set up before the phone-specific ones are added.
        super.setupListeners()
        childBinding.emailInput.ignoreClAndCopy()
        childBinding.emailInput.setTextDirectionForLocale(requireContext())
        childBinding.emailInput.addTextChangedListener(PhoneTextWatcher(this, 3))
        // Tapping the input layout's end icon starts the contacts permission request.
        childBinding.inputLayout.setEndIconOnClickListener { requestContactsPermission() }
    }
}
