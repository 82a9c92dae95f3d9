/*
 * Sets up the home scan screen for batch scanning. It wires the drawer links, the permission
 * buttons, the zoom bar and the toggle buttons to actions, and keeps the torch button and the
 * continuous-scan flag in step with the view model. The cameraLayout getter does the whole
 * camera-panel setup on every read and then returns the settings binding. It needs cameraXManager
 * ready, because it reads the max zoom and may enable the torch.
 */
package app.home

import androidx.appcompat.widget.AppCompatImageButton
import android.widget.RelativeLayout
import com.elnetra.base.ViewUtils
import com.elnetra.featuremain.R.string as StringIds
import app.binding.TextPairBinding
import app.binding.TextResultBinding

class BatchScanFragment : HomeScanFragment() {

    override fun turnOffTorch() {
        // The torch is toggled, not only turned off, and the left button takes the result of
        // toggleTorch as its selected state.
        val d = binding.settingsBinding.togglesSection.leftView
        (d as AppCompatImageButton).setSelected(cameraXManager.toggleTorch())
    }

    override fun showCameraLayout() {
        val d = binding.toggleBinding.tag
        val d2 = (d as TextPairBinding).firstText
        ViewUtils.setOnClick(d2, BatchScanAction(this, 4))
        val d1 = binding.toggleBinding.tag
        val d3 = (d1 as TextPairBinding).secondText
        ViewUtils.setOnClick(d3, BatchScanAction(this, 5))
    }

    override fun setupDrawer() {
        ViewUtils.setOnClick(binding.linksBinding.firstLink, BatchScanAction(this, 0))
        ViewUtils.setOnClick(binding.linksBinding.secondLink, BatchScanAction(this, 2))
        ViewUtils.setOnClick(binding.linksBinding.thirdLink, BatchScanAction(this, 3))
    }

    override fun showNonPermissionLayout() {
        val h = binding.toggleBinding

        // With two or more camera permission requests, the left view is shown and the button
        // offers to open settings. With fewer, for example one, the view is hidden and the button
        // asks to allow.
        if (appPreferences.numberOfRequestCameraPermission2 >= 2) {
            val d = h.leftView
            ViewUtils.show(d as RelativeLayout)
            val d2 = h.tag
            (d2 as TextPairBinding).firstText.setText(getString(StringIds.all_open_setting))
        } else {
            val d = h.leftView
            ViewUtils.hide(d as RelativeLayout)
            val d2 = h.tag
            (d2 as TextPairBinding).firstText.setText(getString(StringIds.all_allow))
        }
    }

    override val cameraLayout: TextResultBinding get() {
        val c = binding.settingsBinding
        val maxZoom = cameraXManager.maxZoomRatio()
        // The seek bar counts in tenths of the zoom ratio, so a max ratio of 2.55 gives a max of
        // 25, with the fraction truncated.
        c.seekBar.max = (maxZoom * 10.0f).toInt()

        if (viewModel.isTorchOnFlashNavigateResult) {
            val d = c.togglesSection.leftView
            (d as AppCompatImageButton).setSelected(true)

            // The torch is also switched on directly through camera control, so the light matches
            // the stored flag and not only the button.
            cameraXManager.getCameraBinding().camera.cameraControl.enableTorch(true)
        }
        // isContinuousScan and the tag button start from the stored flag, so they begin in step.
        isContinuousScan = viewModel.isContinuousScan
        val d = c.togglesSection.tag
        (d as AppCompatImageButton).setSelected(viewModel.isContinuousScan)

        c.seekBar.setOnSeekBarChangeListener(ZoomSeekBarListener(this))

        c.zoomOutIcon.setOnClickListener(ToggleClickListener(c, this, 0))
        c.zoomInIcon.setOnClickListener(ToggleClickListener(c, this, 1))

        val d2 = c.togglesSection.leftView
        // The left button and the tag button share SettingsToggleAction, and the argument order
        // picks the constructor. (fragment, binding) toggles the torch; (binding, fragment)
        // toggles continuous scan.
        ViewUtils.setOnClick(d2 as AppCompatImageButton, SettingsToggleAction(this, c))
        val d3 = c.togglesSection.rightView
        ViewUtils.setOnClick(d3 as AppCompatImageButton, BatchScanAction(this, 6))
        val tag = c.togglesSection.tag
        ViewUtils.setOnClick(tag as AppCompatImageButton, SettingsToggleAction(c, this))
        ViewUtils.setOnClick(
            binding.footerBinding.footerView as RelativeLayout,
            BatchScanAction(this, 1)
        )
        return c
    }

    override fun onResume() {
        super.onResume()
        // When the torch flag is set, it is toggled again on resume and the left button is marked
        // selected.
        if (viewModel.isTorchOnFlashNavigateResult) {
            cameraXManager.toggleTorch()
            val d = binding.settingsBinding.togglesSection.leftView
            (d as AppCompatImageButton).setSelected(true)
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
