package app.qrcreate.ui

import androidx.viewbinding.ViewBinding
import com.elnetra.featuremain.data.ItemCode
import com.elnetra.featuremain.ui.MainViewModel

/**
 * BaseQrCodeFragment under the names the phone form uses: its header (inflateBinding), content
 * (getPhoneValue), validity (hasPhoneNumber), item (createCodeItem) and button state
 * (updateButtonState).
 */
abstract class BaseCreateFragment : BaseQrCodeFragment() {
    abstract fun inflateBinding(): ViewBinding
    abstract fun getPhoneValue(): String
    abstract fun hasPhoneNumber(): Boolean
    abstract fun createCodeItem(): ItemCode

    open fun updateButtonState() {
        super.updateRightIconState()
    }

    open fun setupListeners() {}

    val mainViewModel: MainViewModel get() = viewModel

    // Read once per setupViews, so each view gets a fresh header.
    override val headerView: ViewBinding get() = inflateBinding()
    override val codeContent: String get() = getPhoneValue()
    override val isInputValid: Boolean get() = hasPhoneNumber()
    override val itemCode: ItemCode get() = createCodeItem()

    override fun updateRightIconState() = updateButtonState()

    override fun setupViews() {
        super.setupViews()
        setupListeners()
    }
}
