/*
 * Runs the result screen for a scanned or created code. Subclasses draw the code and its details,
 * while this base fills the shared id, address and type fields, the star, the toolbar and search
 * clicks, the ad placements and back navigation. The view model is scoped to the hosting activity
 * through ViewModelOwnerSource, so other screens of that activity share it. observeViewModel links
 * the view model's ui and scan states and the host's back results and ad events to
 * ResultBarcodeCallback instances. handleBack and trackBottomEvents apply the same countScanQR2
 * tests, so the interstitial is loaded under the route name that back navigation later uses.
 * navigationHost is cast to ResultNavigationHost, so any other host throws.
 */
package result.barcode

import ads.AdsHelper
import clicks.ClickObservable
import app.binding.ViewBindingDelegate
import app.dialog.LoadingDialogFragment
import extensions.ClickAction
import extensions.setClickListener
import base.BaseFragment
import navigation.ResultNavigationHost
import model.SearchLinks
import metadata.model.FragmentObserver
import screens.ScreenType
import com.elnetra.featuremain.ui.BarcodeResultState
import app.barcode.DateFormatter
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePaddingRelative
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import android.view.View
import com.elnetra.base.BaseApp
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.CodeType
import com.elnetra.featuremain.data.ItemCode
import app.binding.FragmentResultBarcodeBinding
import com.elnetra.featuremain.ui.MainEvent
import com.elnetra.featuremain.ui.MainViewModel

/**
 * Subclasses must implement showItemCode and showItemDetails; both run after bindItemCode and
 * setStarred on each success state.
 */
abstract class ResultBarcodeFragment : BaseFragment<FragmentResultBarcodeBinding>(
    R.layout.fragment_result_barcode
) {
    override val screen: ScreenType = ScreenType.RESULT_SCAN

    /**
     * Holds at most one loading dialog; any earlier one is dismissed before a new one is added.
     */
    private var loadingDialog: LoadingDialogFragment? = null
    /**
     * Each ViewModelOwnerSource kind supplies one argument: 0 gives the activity's store, 2 its
     * factory and 1 its creation extras.
     */
    override val viewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class,
        ViewModelOwnerSource(0, this) as () -> ViewModelStore,
        ViewModelOwnerSource(2, this) as () -> ViewModelProvider.Factory,
        ViewModelOwnerSource(1, this) as () -> CreationExtras
    )
    abstract fun showItemCode(itemCode: ItemCode)
    abstract fun showItemDetails(itemCode: ItemCode)

    fun bindSearchText() {
        // format fills the resource text's placeholder with the title of the currently selected
        // search engine.
        binding.tvSearchWeb.text = getString(R.string.result_search_web_new).format(getString(SearchLinks.selectedEngine().titleRes))
    }

    /**
     * Returns the product or book id, or "" for any other code type. The text views are written
     * only when bindViews is true.
     */
    fun bindItemCode(bindViews: Boolean): String? {
        // The code comes from the view model, not from a parameter, so the result reflects
        // whatever code it currently holds.
        val itemCode = viewModel.currentCode
        val id = if (itemCode is ItemCode.ProductCode) {
            val id = itemCode.idProduct
            // The loading dialog appears only the first time any product code is bound, and it
            // does so even when bindViews is false. Setting the flag afterwards keeps it from
            // repeating.
            if (!appPreferences.isShowResultFirstGuide) {
                if (loadingDialog != null) {
                    try {
                        // A failed dismiss is ignored, and the reference is cleared anyway so that
                        // a new dialog can replace it.
                        loadingDialog!!.dismissAllowingStateLoss()
                    } catch (e: Exception) {
                    }
                    loadingDialog = null
                }
                loadingDialog = LoadingDialogFragment()
                // allowStateLoss lets the add run after the state is saved instead of throwing.
                childFragmentManager.commit(allowStateLoss = true) {
                    add(loadingDialog!!, LoadingDialogFragment::class.java.simpleName)
                }
                appPreferences.isShowResultFirstGuide = true
            }
            if (bindViews) {
                binding.tvIdCode.text = itemCode.idProduct
                binding.tvAddress.text = ItemCode.getProductCountry(requireContext(), itemCode, false)
                binding.tvTypeCode.text = DateFormatter.formatValue(itemCode.valueFormat)
            }
            id
        } else {
            // A created barcode gives its content, its kind and the format it was made in; any
            // other code that is not a book gives an empty id, and tvTypeCode is set to null.
            val barCode = itemCode as? ItemCode.BarCode
            // A book yields idBook, a created barcode yields its content, and anything else yields
            // "", so id is never null on this branch.
            val id = (itemCode as? ItemCode.BookCode)?.idBook ?: barCode?.content ?: ""
            if (bindViews) {
                binding.tvIdCode.text = id
                // Every code that is not a created barcode, books included, shows the literal ISBN
                // here.
                binding.tvAddress.text = barCode?.let { getString(CodeType.nameResId(it.valueType.id)) } ?: "ISBN"
                binding.tvTypeCode.text =
                    (itemCode as? ItemCode.BookCode)?.let { DateFormatter.formatValue(it.valueFormat) }
                        ?: barCode?.let { CodeType.idToString(it.valueType.id) }
            }
            id
        }
        return id
    }

    /**
     * The lambda calls requireView, so reading binding before the fragment has a view throws
     * IllegalStateException.
     */
    override val binding: FragmentResultBarcodeBinding by ViewBindingDelegate { fragment: Fragment ->
        FragmentResultBarcodeBinding.bind(fragment.requireView())
    }

    /**
     * Switches the right toolbar icon between the two star drawables to match the favorite flag.
     */
    fun setStarred(isFavorite: Boolean) {
        if (isFavorite) {
            binding.toolbar.ivRight.setImageResource(R.drawable.ic_star_item_code)
        } else {
            binding.toolbar.ivRight.setImageResource(R.drawable.ic_star)
        }
    }

    /**
     * super runs first, so the base observers are registered before these four.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        FragmentObserver.observe(
            this,
            viewModel.uiState,
            ResultBarcodeCallback(4, this)
        )

        FragmentObserver.observe(
            this,
            viewModel.scanState,
            ResultBarcodeCallback(5, this)
        )

        // Kind 6 reaches the callback's else branch, which handles back results.
        FragmentObserver.observeEvent(
            this,
            (navigationHost as ResultNavigationHost).getBackResults(),
            ResultBarcodeCallback(6, this)
        )

        FragmentObserver.observeEvent(
            this,
            (navigationHost as ResultNavigationHost).adEvents,
            ResultBarcodeCallback(0, this)
        )
    }

    override fun handleBack() {
        // The pending selection chooses the back policy; any other state does a plain back.
        when (viewModel.pendingSelection) {
            is BarcodeResultState.BarcodeResultStateNone -> {
                // With no selection, the first scan goes back normally; from the second scan on,
                // back navigates home on the history route.
                if (appPreferences.countScanQR2 > 1) {
                    (navigationHost as ResultNavigationHost).navigateHome(
                        requireActivity(),
                        "back_result_code_to_history"
                    )
                } else {
                    super.handleBack()
                }
            }

            is BarcodeResultState.BarcodeResultStateBack -> {
                val countScanQR = appPreferences.countScanQR2
                // && binds tighter than ||. A countScanQR2 of 1, 5, 7 or 9 navigates home, while
                // 2, 3, 4, 6 or 8 does a plain back.
                if (countScanQR == 1 || countScanQR > 4 && countScanQR % 2 != 0) {
                    (navigationHost as ResultNavigationHost).navigateHome(
                        requireActivity(),
                        "back_result_code"
                    )
                } else {
                    // Users who are neither premium nor have rated also get BackAdEvent(false)
                    // sent after the back is handled.
                    if (!appPreferences.isPremium() && !appPreferences.isUserRated2) {
                        super.handleBack()
                        viewModel.sendEvent(MainEvent.BackAdEvent(false))
                    } else {
                        super.handleBack()
                    }

                }
            }

            else -> super.handleBack()
        }
    }

    /**
     * The four toolbar icons get BookResultAction kinds 0 to 3, and the three search texts get
     * kinds 4 to 6 through ClickAction wrappers.
     */
    override fun setupViews() {
        bindSearchText()
        binding.toolbar.ivLeft.setClickListener(BookResultAction(0, this))

        binding.toolbar.ivRight.setClickListener(BookResultAction(1, this))

        binding.toolbar.ivRightTwo.setClickListener(BookResultAction(2, this))

        binding.toolbar.ivRightThree.setClickListener(BookResultAction(3, this))

        ClickObservable.create(binding.tvSearchWeb)
            .subscribe(ClickAction(1, BookResultAction(4, this)))

        ClickObservable.create(binding.tvSearchAmazon)
            .subscribe(ClickAction(1, BookResultAction(5, this)))
        ClickObservable.create(binding.tvSearchEbay)
            .subscribe(ClickAction(1, BookResultAction(6, this)))
    }

    override fun applyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // System bars, IME and display cutout
        val insets = windowInsets.getInsets(655)
        // The top inset goes to the toolbar's content padding, while the root keeps its own top
        // padding so the top is not padded twice.
        binding.toolbar.setContentPadding(
            0, insets.top, 0, 0
        )

        binding.root.updatePaddingRelative(
            start = insets.left,
            top = binding.root.paddingTop,
            end = insets.right,
            bottom = insets.bottom
        )
        // Returning CONSUMED stops these insets from reaching child views.
        return WindowInsetsCompat.CONSUMED
    }

    override fun trackBottomEvents() {
        // Both banners are shown on every call, whatever the pending selection is.
        AdsHelper.showBanner(navigationHost, requireActivity(), "result_code_center")
        AdsHelper.showBanner(navigationHost, requireActivity(), "result_code_bottom")
        // Same branches and thresholds as handleBack, so the interstitial loaded here carries the
        // route name that handleBack navigates with; a change to one must be mirrored in the
        // other.
        when (viewModel.pendingSelection) {
            is BarcodeResultState.BarcodeResultStateNone -> {
                if (appPreferences.countScanQR2 > 1) {
                    AdsHelper.loadInterstitial(
                        navigationHost,
                        requireActivity(),
                        "back_result_code_to_history"
                    )
                }
            }

            is BarcodeResultState.BarcodeResultStateBack -> {
                val countScanQR = appPreferences.countScanQR2
                if (countScanQR == 1 || countScanQR > 4 && countScanQR % 2 != 0) {
                    AdsHelper.loadInterstitial(
                        navigationHost,
                        requireActivity(),
                        "back_result_code"
                    )
                }
            }

            else -> Unit
        }

    }

    /**
     * Only the two result placements are hidden here, not the back placements loaded in
     * trackBottomEvents.
     */
    override fun hideHomeBottom() {
        AdsHelper.hideBanner(navigationHost, requireActivity(), "result_code_center")
        AdsHelper.hideBanner(navigationHost, requireActivity(), "result_code_bottom")
    }
}
