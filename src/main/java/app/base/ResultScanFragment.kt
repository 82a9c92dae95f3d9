/*
 * Serves as the base for scan-result screens: it shows the current code from the activity-scoped
 * MainViewModel in a shared toolbar layout, with each subclass's content view below it.
 * observeViewModel wires four streams to ResultScanEventHandler callbacks, and setupViews attaches
 * the toolbar clicks and the subclass content. Back handling and ad preloading both branch on the
 * pending selection and the stored scan count, so trackBottomEvents preloads the interstitial slot
 * that handleBack's route uses. The object returned by adManager() is cast to ResultNavigationHost
 * throughout, so it must implement that type.
 */
package app.base

import ads.AdsHelper
import navigation.ResultNavigationHost
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.elnetra.featuremain.ui.BarcodeResultState
import app.binding.ViewBindingDelegate
import com.elnetra.base.BaseApp
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.FragmentResultScanBinding
import com.elnetra.featuremain.ui.MainEvent
import com.elnetra.featuremain.ui.MainViewModel
import metadata.model.FragmentObserver
import base.BaseFragment
import screens.ScreenType
import app.barcode.DateFormatter
import app.barcode.IntentLauncher
import com.elnetra.base.ViewUtils

abstract class ResultScanFragment : BaseFragment<FragmentResultScanBinding>(R.layout.fragment_result_scan, 14) {

    /**
     * activityViewModels shares one MainViewModel with the activity and its other fragments, so
     * currentCode and pendingSelection can reflect state set elsewhere.
     */
    override val viewModel: MainViewModel by activityViewModels()

    override val screen: ScreenType = ScreenType.RESULT_SCAN

    /**
     * Binds from requireView(), so the fragment's view must exist when binding is first read.
     */
    override val binding: FragmentResultScanBinding by ViewBindingDelegate { fragment ->
        FragmentResultScanBinding.bind(fragment.requireView())
    }

    fun showMessage(message: String) {
        IntentLauncher.showToast(requireContext(), message)
    }

    fun setIconRight(isFavorite: Boolean) {
        if (isFavorite) {
            binding.toolbar.ivRight.setImageResource(R.drawable.ic_star_item_code)
            return
        }
        binding.toolbar.ivRight.setImageResource(R.drawable.ic_star)
    }

    open fun showInfo() {
        // Reads the view model's current code on every call, so calling again after a successful
        // UI state refreshes the title, time and star.
        val code = viewModel.currentCode
        binding.toolbar.tvTitle.text = code.noteValue
        binding.tvTime.text = DateFormatter.format(code.date, "dd/MM/yyyy - HH:mm")
        setIconRight(code.isFavorite)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        FragmentObserver.collectState(this, viewModel.uiState, ResultScanEventHandler(this, 0))
        FragmentObserver.collectState(this, viewModel.scanState, ResultScanEventHandler(this, 1))
        FragmentObserver.collectEvent(
            this,
            (adManager() as ResultNavigationHost).getBackResults(),
            ResultScanEventHandler(this, 2)
        )
        FragmentObserver.collectEvent(
            this,
            (adManager() as ResultNavigationHost).adEvents,
            ResultScanEventHandler(this, 3)
        )
    }

    override fun handleBack() {
        when (viewModel.pendingSelection) {
            is BarcodeResultState.BarcodeResultStateNone -> {
                // With no pending selection, a count above 1 goes home through the history
                // back-result key, and a count of 0 or 1 takes the default back.
                if (appPreferences.countScanQR2 > 1) {
                    (adManager() as ResultNavigationHost).navigateHome(requireActivity(), "back_result_code_to_history")
                } else {
                    super.handleBack()
                }
            }
            is BarcodeResultState.BarcodeResultStateBack -> {
                // For example, counts 1, 5 and 7 go home with the back ad, while 2, 3, 4 and 6
                // fall through to the premium and rating check.
                val size = appPreferences.countScanQR2
                // The back ad is shown on the first result and on every odd count after the fourth
                if (size == 1 || (size > 4 && (size % 2 != 0))) {
                    (adManager() as ResultNavigationHost).navigateHome(requireActivity(), "back_result_code")
                } else if (appPreferences.isPremium() || appPreferences.isUserRated2) {
                    super.handleBack()
                } else {
                    // Users who are not premium and have not rated also get a BackAdEvent(false)
                    // sent to the view model after going back.
                    super.handleBack()
                    viewModel.sendEvent(MainEvent.BackAdEvent(false))
                }
            }
            else -> {
                super.handleBack()
            }
        }
    }

    override fun setupViews() {
        ViewUtils.setOnClick(binding.toolbar.ivLeft, ToolbarClickHandler(this, 0))
        ViewUtils.setOnClick(binding.toolbar.ivRight, ToolbarClickHandler(this, 1))
        ViewUtils.setOnClick(binding.toolbar.ivRightTwo, ToolbarClickHandler(this, 2))
        ViewUtils.setOnClick(binding.toolbar.ivRightThree, ToolbarClickHandler(this, 3))
        // contentBinding must return a root without a parent, because addView rejects a view that
        // is already attached.
        binding.lnViewAdd.addView(contentBinding().root)
    }

    override fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // System bars, IME and display cutout
        val systemBars = insets.getInsets(655)
        // The top inset goes to the toolbar, and the left, right and bottom insets go to the root
        // while its own top padding is kept. Returning CONSUMED stops child views from applying
        // the insets again.
        binding.toolbar.setContentPadding(0, systemBars.top, 0, 0)
        val root = binding.root
        root.setPaddingRelative(systemBars.left, root.paddingTop, systemBars.right, systemBars.bottom)
        return WindowInsetsCompat.CONSUMED
    }

    override fun trackBottomEvents() {
        AdsHelper.loadBanner(adManager(), requireActivity(), "result_code_center")
        AdsHelper.loadBanner(adManager(), requireActivity(), "result_code_bottom")
        // The conditions mirror handleBack, so the interstitial preloaded here belongs to the
        // route back will take.
        when (viewModel.pendingSelection) {
            is BarcodeResultState.BarcodeResultStateNone -> {
                // Preloads only when the count is above 1, matching the condition under which
                // handleBack calls navigateHome.
                if (appPreferences.countScanQR2 > 1) {
                    AdsHelper.loadInterstitial(adManager(), requireActivity(), "back_result_code_to_history")
                }
            }
            is BarcodeResultState.BarcodeResultStateBack -> {
                val size = appPreferences.countScanQR2
                if (size == 1 || (size > 4 && (size % 2 != 0))) {
                    AdsHelper.loadInterstitial(adManager(), requireActivity(), "back_result_code")
                }
            }
            else -> {}
        }
        // Both banner slots are loaded above before refreshAds shows them.
        refreshAds()
    }

    /**
     * Shows both banner slots; trackBottomEvents calls it as its last step after loading them.
     */
    fun refreshAds() {
        AdsHelper.showBanner(adManager(), requireActivity(), "result_code_center")
        AdsHelper.showBanner(adManager(), requireActivity(), "result_code_bottom")
    }

    // Content shown below the scan result, supplied by each result type
    abstract fun contentBinding(): ViewBinding

    // The shown code's text for the toolbar's copy and share icons, supplied by each result type
    open fun provideText(callback: (String) -> Unit) {}
}
