/*
 * Hosts the screen that scans a code from a gallery image, sharing MainViewModel with its
 * activity. setupViews hooks up the title and toolbar clicks and gives imagePicker a Uri callback
 * and a return-home fallback. observeViewModel sends back results through ImageScanCallbacks kind
 * 0. Window insets pad the toolbar's top and the root's sides and bottom, and are then consumed.
 */
package app.home

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import com.elnetra.base.customviews.ToolbarLayout
import base.BaseFragment
import screens.ScreenType
import backpress.BackPressHandler
import app.binding.ViewBindingDelegate
import com.elnetra.base.ViewUtils
import com.elnetra.featuremain.databinding.FragmentImageScanBinding
import com.elnetra.featuremain.ui.MainViewModel
import metadata.model.FragmentObserver
import navigation.ResultNavigationHost
import ads.AdsHelper
import com.elnetra.featuremain.R.layout as LayoutIds

class ImageScanFragment : BaseFragment<FragmentImageScanBinding>(LayoutIds.fragment_image_scan, 11) {

    /**
     * ScanBindingFactory calls requireView, so the binding can only be built once the view exists,
     * and it throws if a required child is missing.
     */
    override val binding: FragmentImageScanBinding by ViewBindingDelegate(ScanBindingFactory())
    private val mainViewModel: MainViewModel by activityViewModels()
    override val viewModel: MainViewModel get() = mainViewModel
    override val screen: ScreenType get() = ScreenType.IMAGE_SCAN

    val imagePicker = BackPressHandler(this)

    override fun observeViewModel() {
        super.observeViewModel()
        // adsManager is cast to ResultNavigationHost here and in goHome, and the cast throws if it
        // has any other type.
        val h = adsManager as ResultNavigationHost
        FragmentObserver.observe(this, h.getBackResults(), ImageScanCallbacks(this, 0))
    }

    override fun goHome() {
        (adsManager as ResultNavigationHost).navigateHome(
            requireActivity(),
            "back_image_scan_to_home"
        )
    }

    override fun setupViews() {
        ViewUtils.setOnClick(
            binding.titleView,
            imageScanAction(this, 0)
        )
        imagePicker.primaryAction = ImageScanCallbacks(this, 1)
        imagePicker.secondaryAction = ReturnHomeAction(this)
        ViewUtils.setOnClick(binding.toolbar.ivLeft, imageScanAction(this, 1))
    }

    override fun applyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // 655: status, navigation and caption bars, IME, display cutout and system overlays
        val insetsValues = insets.getInsets(655)
        val toolbar = binding.toolbar
        toolbar.setContentPadding(
            0,
            insetsValues.top,
            0,
            0
        )
        val root = binding.root
        // The root keeps its current top padding, because the toolbar already takes the top inset.
        val paddingTop = root.getPaddingTop()
        root.setPaddingRelative(
            insetsValues.left,
            paddingTop,
            insetsValues.right,
            insetsValues.bottom
        )
        // Returning CONSUMED keeps child views from receiving these insets.
        return WindowInsetsCompat.CONSUMED
    }

    fun returnHome() {
        AdsHelper.showInterstitialThenHome(
            adsManager,
            requireActivity(),
            "back_image_scan_to_home"
        )
    }
}
