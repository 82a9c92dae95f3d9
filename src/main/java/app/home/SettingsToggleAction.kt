/*
 * Handles two toggle buttons of the batch scan settings panel, chosen by which public constructor
 * is used. (fragment, binding) gives kind 0, the torch toggle; (binding, fragment) gives kind 1,
 * the continuous-scan toggle. After toggling, the torch state is read back from the camera and
 * written to the button and the view model. The scan toggle flips the tag button, copies the new
 * state to the fragment and the view model, then either launches clearScan or shows a hint
 * snackbar.
 */
package app.home

import androidx.appcompat.widget.AppCompatImageButton
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.viewModelScope
import android.widget.RelativeLayout
import com.elnetra.base.ViewUtils
import com.elnetra.featuremain.R.dimen as DimenIds
import com.elnetra.featuremain.R.string as StringIds
import app.binding.TextResultBinding
import com.elnetra.featuremain.ui.ScanSnackbarBuilder
import kotlinx.coroutines.launch

internal class SettingsToggleAction private constructor(
    private val kind: Int,
    private val fragment: BatchScanFragment,
    private val binding: TextResultBinding
) : () -> Unit {
    constructor(binding: TextResultBinding, fragment: BatchScanFragment) : this(
        1,
        fragment,
        binding
    )

    constructor(fragment: BatchScanFragment, binding: TextResultBinding) : this(
        0,
        fragment,
        binding
    )

    override fun invoke() {
        when (this.kind) {
            0 -> {
                val cameraX = fragment.cameraXManager
                cameraX.toggleTorch()
                // Read after toggling, so the button and the stored flag match the torch as
                // it now is.
                val isTorchOn = cameraX.isTorchOn
                val d1 = binding.togglesSection.leftView
                (d1 as AppCompatImageButton).setSelected(isTorchOn)
                fragment.viewModel.isTorchOnFlashNavigateResult = isTorchOn
                return
            }

            else -> {
                val d = binding.togglesSection
                val d1 = d.tag
                // The button's selection is taken as the old state. The fragment and view-model
                // flags are overwritten from it, never read.
                val value = (d1 as AppCompatImageButton).isSelected
                val newState = !value
                fragment.isContinuousScan = newState
                val d2 = d.tag
                (d2 as AppCompatImageButton).setSelected(newState)
                val viewModel = fragment.viewModel
                viewModel.isContinuousScan = newState
                // value is the old state. True means continuous scan was on and is now off, so
                // clearScan runs on the view model's scope and the footer is hidden.
                if (value) {
                    val viewModel2 = fragment.viewModel
                    viewModel2.viewModelScope.launch {
                        clearScan(viewModel2)
                    }
                    val d3 = fragment.binding.footerBinding.footerView
                    ViewUtils.hide(d3 as RelativeLayout)
                } else {
                    val string = fragment.getString(StringIds.setting_batch_scan)
                    val s = fragment.binding
                    // The offset is toolbar height plus header height plus 48dp and 24dp. For
                    // example, a 56px toolbar and a 100px header at 1x density give 56 + 100 + 48
                    // + 24 = 228px.
                    val height = s.toolbar.height
                    val i1 = s.settingsBinding.headerSection.height + height
                    val i2 = fragment.resources.getDimensionPixelSize(DimenIds._48dp) + i1
                    val i3 = fragment.resources.getDimensionPixelSize(DimenIds._24dp) + i2
                    val context = fragment.requireContext()
                    val a: DrawerLayout = fragment.binding.root
                    val b = ScanSnackbarBuilder(context, a)
                    b.messageView.setText(string)
                    b.setBottomOffset(i3)
                    b.snackbar.show()
                }
                return
            }
        }
    }
}
