/*
 * Shows the result screen for a scanned or created code. It observes the activity-scoped
 * MainViewModel and turns each successful ItemCode into the favorite star, the three text views
 * and the subclass hooks. It also reloads a saved code image when the scan state reports a save.
 * The share, copy and search buttons read the current code through getCodeValue(false) at click
 * time. handleBack and trackBottomEvents choose the same interstitial key from pendingSelection
 * and the counter countScanQR2, and the navigation host's back results route both keys to
 * viewModel.onBackPressed. ViewBindingFactory builds the binding and requires every listed view to
 * be present in the inflated layout.
 */
package result.barcode

import android.graphics.BitmapFactory
import android.widget.ImageView
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePaddingRelative
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import app.barcode.DateFormatter
import app.barcode.IntentLauncher
import app.binding.FragmentResultBarcodeBottomBinding
import app.binding.ImageCropBinding
import app.dialog.LoadingDialogFragment
import base.BaseFragment
import scan.BarCodeResult
import model.SearchLinks
import screens.ScreenType
import app.util.ClickHandler
import app.binding.ViewBindingDelegate
import bindings.ViewFinder
import clicks.clicks
import extensions.setClickListener
import app.config.RemoteConfigRepository
import ads.AdsHelper
import com.elnetra.base.BaseApp
import com.elnetra.base.customviews.ToolbarLayout
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.CodeType
import com.elnetra.featuremain.data.ItemCode
import com.elnetra.featuremain.ui.MainEvent
import com.elnetra.featuremain.ui.BarcodeResultState
import com.elnetra.featuremain.ui.MainViewModel
import viewmodel.UiResource.ErrorState
import viewmodel.UiResource.SuccessState
import viewmodel.UiResource
import navigation.ResultNavigationHost

abstract class BarcodeResultBaseFragment :
    BaseFragment<FragmentResultBarcodeBottomBinding>(
        R.layout.fragment_result_barcode_bottom
    ) {

    /**
     * ViewBindingFactory calls requireView, so binding can only be built once the fragment's view
     * exists.
     */
    private val bindingDelegate = ViewBindingDelegate(ViewBindingFactory())

    override val binding: FragmentResultBarcodeBottomBinding by bindingDelegate

    /**
     * activityViewModels gives this fragment the MainViewModel scoped to the host activity, so
     * currentCode, pendingSelection and the scan state are shared with the activity's other
     * fragments.
     */
    override val viewModel: MainViewModel by activityViewModels()

    fun bindSearchText() {
        // Reads the selected engine's title resource at call time and formats it into
        // result_search_web_new.
        val searchEngine = SearchLinks.selectedEngine().titleRes
        binding.tvSearchWeb.text = getString(
            R.string.result_search_web_new,
            getString(searchEngine)
        )
    }

    override val screen: ScreenType = ScreenType.RESULT_SCAN

    override fun observeViewModel() {
        super.observeViewModel()

        // Handle UI state
        viewModel.uiState.observe {
            when (it) {
                is UiResource.LoadingState -> {
                }

                is SuccessState<*> -> {
                    // Precondition: every SuccessState on uiState must carry an ItemCode, or this
                    // cast throws ClassCastException.
                    val itemCode = it.data as ItemCode
                    // Fills tvIdCode, tvAddress and tvTypeCode from viewModel.currentCode rather
                    // than from itemCode, and may show the first-run dialog; the returned string
                    // is ignored here.
                    getCodeValue(true)
                    val isFavorite = itemCode.isFavorite
                    setFavoriteIcon(isFavorite)
                    // Xử lý result
                    showItemCode(itemCode)

                    // Runs after the base text views are filled and after showItemCode, so a
                    // subclass can overwrite what getCodeValue wrote.
                    bindItemCode(itemCode)
                }

                is ErrorState -> {

                }
            }
        }

        viewModel.scanState.observe {
            when (it) {
                is BarCodeResult.ScanEventIdle -> {

                }

                is BarCodeResult.ScanEventSaved -> {
                    // On a save event, reloads the app-private file qr_scan_create_code.png into
                    // the crop view's ImageView.
                    val context = requireContext()
                    try {
                        val input = context.openFileInput("qr_scan_create_code.png")
                        // decodeStream returns null for data it cannot decode, and
                        // setImageBitmap(null) then clears the image.
                        val bitmap = BitmapFactory.decodeStream(input)
                        (binding.imageCrop.imageView as ImageView).setImageBitmap(bitmap)
                        input.close()
                    } catch (e: Exception) {
                        // A missing file or any other exception is only logged, and the image
                        // shown before stays.
                        e.printStackTrace()
                    }
                }

                is BarCodeResult.ScanEventFailed -> {

                }
            }
        }


        // navigationHost must be a ResultNavigationHost; any other host makes this cast throw
        // while observers are being set up.
        val navHost = navigationHost as ResultNavigationHost


        // These keys must match the ones handleBack and trackBottomEvents use. Both results end in
        // viewModel.onBackPressed.
        navHost.getBackResults().observeEvent {
            // Each back-result event is offered to both keys in turn, and the Int passed to the
            // callback is ignored.
            handleBackResult(
                it,
                "back_result_code",
            ) { _: Int -> viewModel.onBackPressed() }

            handleBackResult(
                it,
                "back_result_code_to_history",
            ) { _: Int -> viewModel.onBackPressed() }
        }

        navHost.adEvents.observeEvent {

            // Placement names must match the ones used in trackBottomEvents and hideHomeBottom.
            binding.layoutBannerNative.bindAdView(it, "result_code_center")
            // Each ad event is offered to both containers, and each container uses its own
            // placement name.
            binding.layoutBanner.bindAdView(it, "result_code_bottom")
        }
    }

    /**
     * Returns idProduct or idBook. Any other code, including null, yields "". Only bindViews =
     * true writes to the text views; click handlers pass false to read the value without touching
     * the UI.
     */
    fun getCodeValue(bindViews: Boolean): String {
        val itemCode = viewModel.currentCode
        var idCode = ""
        when (itemCode) {
            is ItemCode.ProductCode -> {
                idCode = itemCode.idProduct

                // showBottomFragment
                if (!appPreferences.isShowResultFirstGuide) {
                    // Any dialog tracked earlier is dismissed and dropped first, so bottomSheet
                    // refers to at most one dialog; errors from that dismissal are swallowed.
                    if (bottomSheet != null) {
                        try {
                            bottomSheet?.dismissAllowingStateLoss()
                        } catch (e: Exception) {
                        }
                        bottomSheet = null
                    }

                    val dialog = LoadingDialogFragment()
                    bottomSheet = dialog

                    // allowStateLoss lets the add go through even after the fragment's state has
                    // been saved, instead of throwing.
                    childFragmentManager.commit(allowStateLoss = true) {
                        add(dialog, LoadingDialogFragment::class.java.simpleName)
                    }

                    // The flag is set as soon as the dialog is added, not when it is closed, so it
                    // is not shown again while the preference stays true.
                    appPreferences.isShowResultFirstGuide = true
                }


                if (bindViews) {
                    // Hiển thị dữ liệu từ item
                    binding.tvIdCode.text = itemCode.idProduct
                    binding.tvAddress.text =
                        ItemCode.getProductCountry(requireContext(), itemCode, false)
                    binding.tvTypeCode.text = DateFormatter.formatValue(itemCode.valueFormat)
                }
            }

            else -> {
                // Anything that is not a product code is shown as a book code, and a created
                // barcode with its content, its kind and the format it was made in
                val bookCode = itemCode as? ItemCode.BookCode
                val barCode = itemCode as? ItemCode.BarCode
                // Example: a BookCode with idBook "A1" gives "A1"; a BarCode with content "xyz"
                // gives "xyz" and takes its tvAddress from CodeType.nameResId; any other code
                // gives "".
                idCode = bookCode?.idBook ?: barCode?.content ?: ""
                // Hiển thị dữ liệu từ item
                if (bindViews) {
                    binding.tvIdCode.text = idCode
                    // Other non-product codes always get this fixed label.
                    binding.tvAddress.text = barCode?.let { getString(CodeType.nameResId(it.valueType.id)) } ?: "ISBN"
                    // Becomes null text when the current code is neither a BookCode nor a BarCode.
                    binding.tvTypeCode.text = bookCode?.let { DateFormatter.formatValue(it.valueFormat) }
                        ?: barCode?.let { CodeType.idToString(it.valueType.id) }
                }
            }
        }
        // Click handlers pass this value to IntentLauncher unchanged, so an unsupported code sends
        // "".
        return idCode
    }

    /**
     * Shows ic_star_item_code for a favorite and ic_star otherwise; uiState success and the
     * processItemCode callback both call it.
     */
    fun setFavoriteIcon(isFavorite: Boolean) {
        if (isFavorite) {
            binding.toolbar.ivRight.setImageResource(R.drawable.ic_star_item_code)
        } else {
            binding.toolbar.ivRight.setImageResource(R.drawable.ic_star)
        }
    }

    /**
     * Called on each SuccessState with the same ItemCode as bindItemCode, and always before it.
     */
    abstract fun showItemCode(itemCode: ItemCode)

    abstract fun bindItemCode(itemCode: ItemCode)

    override fun setupViews() {
        bindSearchText()
        // The toolbar's left icon goes through handleBack, so it follows the interstitial rules in
        // that method.
        binding.toolbar.ivLeft.setClickListener { handleBack() }

        binding.toolbar.ivRight.setClickListener {
            // processItemCode gets the current code, and the Boolean it reports back decides which
            // star is shown.
            viewModel.processItemCode(viewModel.currentCode) { isFavorite: Boolean ->
                setFavoriteIcon(isFavorite)
            }
        }

        // Each click calls getCodeValue(false) when it happens, so it uses whatever currentCode
        // holds then and leaves the text views as they are.
        binding.layoutShare.clicks()
            .subscribe(ClickHandler(clickHandler = {
                IntentLauncher.shareCode(requireContext(), getCodeValue(false))
            }))

        binding.layoutCopy.clicks()
            .subscribe(ClickHandler(clickHandler = {
                val code = getCodeValue(false)
                IntentLauncher.copyCode(requireContext(), code)
            }))

        binding.tvSearchWeb.clicks()
            .subscribe(ClickHandler(clickHandler = {
                IntentLauncher.openWebSearch(requireContext(), getCodeValue(false))
            }))

        binding.tvSearchAmazon.clicks()
            .subscribe(ClickHandler(clickHandler = {
                IntentLauncher.openAmazonSearch(requireContext(), getCodeValue(false))
            }))

        binding.tvSearchEbay.clicks()
            .subscribe(ClickHandler(clickHandler = {
                IntentLauncher.openEbaySearch(requireContext(), getCodeValue(false))
            }))

        // appConfigProvider must return a RemoteConfigRepository; when rippleStrokeEnabled is set,
        // the three search buttons get the rounded ripple-stroke background, and otherwise they
        // keep their layout background.
        if ((appConfigProvider() as RemoteConfigRepository).settings().rippleStrokeEnabled) {
            binding.tvSearchEbay.setBackgroundResource(R.drawable.bg_all_ripple_stroke_radius_64)
            binding.tvSearchAmazon.setBackgroundResource(R.drawable.bg_all_ripple_stroke_radius_64)
            binding.tvSearchWeb.setBackgroundResource(R.drawable.bg_all_ripple_stroke_radius_64)

        }

    }

    override fun applyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {

        // The IME type is included, so an open keyboard's height becomes part of the bottom
        // padding.
        val insetsSystem = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or
                WindowInsetsCompat.Type.displayCutout() or
                WindowInsetsCompat.Type.ime()
        )

        // Only the toolbar takes the top inset; the root takes start, end and bottom below.
        binding.toolbar.setContentPadding(0, insetsSystem.top, 0, 0)

        binding.root.apply {
            updatePaddingRelative(
                start = insetsSystem.left,
                bottom = insetsSystem.bottom,
                end = insetsSystem.right
            )
        }

        // Returning CONSUMED stops these insets from being passed on to child views.
        return WindowInsetsCompat.CONSUMED
    }

    override fun handleBack() {
        // Example for the None state: a countScanQR2 of 1 uses the default back, while 2 or more
        // goes home with back_result_code_to_history.
        when (viewModel.pendingSelection) {
            is BarcodeResultState.BarcodeResultStateNone -> {
                if (appPreferences.countScanQR2 > 1) {
                    val navHost = navigationHost as ResultNavigationHost
                    navHost.navigateHome(
                        requireActivity(),
                        "back_result_code_to_history"
                    )
                } else {
                    super.handleBack()
                }
            }

            is BarcodeResultState.BarcodeResultStateBack -> {
                val countScanQR = appPreferences.countScanQR2
                // True for counts 1, 5, 7, 9 and so on; false for 2, 3, 4, 6 and 8. Example: 5
                // goes home, 6 takes the plain back.
                if (countScanQR == 1 || (countScanQR > 4 && countScanQR % 2 != 0)) {
                    val navHost = navigationHost as ResultNavigationHost
                    navHost.navigateHome(
                        requireActivity(),
                        "back_result_code",
                    )
                } else {
                    // Both branches go back the same way; BackAdEvent(false) is sent only when no
                    // ad is showing and the user has not rated.
                    if (!BaseApp.isShowingAd && !appPreferences.isUserRated2) {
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
     * Both banners are shown, and then the interstitial is preloaded under the same conditions and
     * keys that handleBack later uses with navigateHome; the two conditions must be changed
     * together.
     */
    override fun trackBottomEvents() {
        AdsHelper.showBanner(navigationHost, requireActivity(), "result_code_center")
        AdsHelper.showBanner(navigationHost, requireActivity(), "result_code_bottom")

        when (viewModel.pendingSelection) {
            is BarcodeResultState.BarcodeResultStateNone -> {
                if (appPreferences.countScanQR2 > 1) {
                    AdsHelper.loadInterstitial(navigationHost, requireActivity(), "back_result_code_to_history")
                }
            }

            is BarcodeResultState.BarcodeResultStateBack -> {
                val countScanQR = appPreferences.countScanQR2
                if (countScanQR == 1 || (countScanQR > 4 && countScanQR % 2 != 0)) {
                    AdsHelper.loadInterstitial(navigationHost, requireActivity(), "back_result_code")
                }
            }

            else -> Unit
        }
    }

    /**
     * Hides the same two placements that trackBottomEvents shows.
     */
    override fun hideHomeBottom() {
        AdsHelper.hideBanner(navigationHost, requireActivity(), "result_code_center")
        AdsHelper.hideBanner(navigationHost, requireActivity(), "result_code_bottom")
    }

    /**
     * Looks up each required view in a fixed order and stops at the first one missing.
     */
    class ViewBindingFactory : (Fragment) -> FragmentResultBarcodeBottomBinding {
        override fun invoke(fragment: Fragment): FragmentResultBarcodeBottomBinding {
            val view = fragment.requireView()
            // Tracks the view being looked up so a missing one can be reported by name
            var id = R.id.imageCode
            val imageCode = ViewFinder.find(id, view)
            if (imageCode != null) {
                // imageCode is wrapped in its own ImageCropBinding, so image access goes through
                // binding.imageCrop.
                val imageCrop = ImageCropBinding.bind(imageCode)
                id = R.id.layout_banner
                val layoutBanner = ViewFinder.find(id, view) as BannerNativeContainerLayout?
                if (layoutBanner != null) {
                    id = R.id.layout_banner_native
                    val layoutBannerNative = ViewFinder.find(id, view) as BannerNativeContainerLayout?
                    if (layoutBannerNative != null) {
                        id = R.id.layout_copy
                        val layoutCopy = ViewFinder.find(id, view) as LinearLayoutCompat?
                        if (layoutCopy != null) {
                            id = R.id.layout_share
                            val layoutShare = ViewFinder.find(id, view) as LinearLayoutCompat?
                            if (layoutShare != null) {
                                id = R.id.toolbar
                                val toolbar = ViewFinder.find(id, view) as ToolbarLayout?
                                if (toolbar != null) {
                                    id = R.id.tvAddress
                                    val tvAddress = ViewFinder.find(id, view) as AppCompatTextView?
                                    if (tvAddress != null) {
                                        id = R.id.tvIdCode
                                        val tvIdCode = ViewFinder.find(id, view) as AppCompatTextView?
                                        if (tvIdCode != null) {
                                            id = R.id.tvSearchAmazon
                                            val tvSearchAmazon = ViewFinder.find(id, view) as AppCompatTextView?
                                            if (tvSearchAmazon != null) {
                                                id = R.id.tvSearchEbay
                                                val tvSearchEbay = ViewFinder.find(id, view) as AppCompatTextView?
                                                if (tvSearchEbay != null) {
                                                    id = R.id.tvSearchWeb
                                                    val tvSearchWeb = ViewFinder.find(id, view) as AppCompatTextView?
                                                    if (tvSearchWeb != null) {
                                                        id = R.id.tvTypeCode
                                                        val tvTypeCode = ViewFinder.find(id, view) as AppCompatTextView?
                                                        if (tvTypeCode != null) {
                                                            // The root view must be a RelativeLayout, or this
                                                            // cast throws.
                                                            return FragmentResultBarcodeBottomBinding(
                                                                view as RelativeLayout,
                                                                imageCrop,
                                                                layoutBanner,
                                                                layoutBannerNative,
                                                                layoutCopy,
                                                                layoutShare,
                                                                toolbar,
                                                                tvAddress,
                                                                tvIdCode,
                                                                tvSearchAmazon,
                                                                tvSearchEbay,
                                                                tvSearchWeb,
                                                                tvTypeCode,
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // id still holds the last ID looked up, which is the first required view that was
            // missing, so the exception names that view.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    /**
     * Set by getCodeValue when it adds the first-run dialog, and used to dismiss that dialog
     * before a new one is added.
     */
    private var bottomSheet: LoadingDialogFragment? = null
}
