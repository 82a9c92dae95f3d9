/*
 * Base home screen that runs the camera scan page. It binds its view through FragmentHomeBinder
 * and decides at setup whether to start the camera or show the camera-permission panel. It reacts
 * to the view-finder, code and ad streams through HomeCallback instances. Camera state is split
 * between the injected CameraManager, the activity-scoped MainViewModel and the flags paused,
 * isContinuousScan and isAnalyzing, which the lifecycle methods and startCamera update. A scan
 * result goes through handleScanResult, which closes the guide sheet, logs first-of-kind analytics
 * and navigates to the result screen.
 */
package app.home

import navigation.ResultNavigationHost
import adutils.hideNativeAd
import adutils.preloadNativeAd
import adutils.showNativeAd
import adutils.trackCreadit
import analytics.logEvent
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.camera.core.CameraSelector
import app.provider.CameraProviderHandle
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelLazy
import backpress.BackPressHandler
import base.BaseFragment
import app.camera.DispatchRunnable
import app.camera.CameraManager
import com.elnetra.featuremain.data.ItemCode
import com.elnetra.featuremain.ui.MainViewModel
import createcode.CreateCodeAction
import databinding.HomeBinding
import app.binding.TextResultBinding
import app.binding.ViewBindingDelegate
import dialogs.AppDialog
import app.dialog.ExitAppDialog
import app.dialog.GuideDialog
import navigation.NavigationEvent
import extensions.gone
import extensions.visible
import metadata.model.FragmentObserver
import javax.inject.Inject
import screens.ScreenType
import permission.PermissionHelper
import com.elnetra.featuremain.R.layout as LayoutIds
import com.elnetra.featuremain.R.raw as RawIds
import com.elnetra.featuremain.ui.BarcodeResultState
import app.interop.utils.setSystemBarsAppearance
import utils.hasCameraPermission

abstract class HomeScanFragment :
    BaseFragment<HomeBinding>(LayoutIds.fragment_home, 10) {
    @Inject
    lateinit var cameraXManager:
        CameraManager
    /**
     * Set true in onPause and false in onResume.
     */
    var paused = false
    /**
     * Holds the SoundPool sample id from initSoundPool. It starts at 0 before that method runs and
     * is -1 if the pool was null when loading.
     */
    var beepSoundId = 0
    var soundPool: SoundPool? = null
    /**
     * Both dialog references are dismissed and cleared in onDestroyView so they do not outlive the
     * view. bottomSheet is also closed by handleScanResult.
     */
    var bottomSheet: GuideDialog? = null
    var dialogFragment: AppDialog? = null
    /**
     * Created together with the fragment instance; onCreate registers it only when camera
     * permission is missing at that moment.
     */
    val permissionHelper = PermissionHelper()
    val backPressHandler = BackPressHandler(this)
    /**
     * Forced false on every pause and copied from viewModel.isContinuousScan on every resume.
     */
    var isContinuousScan = false
    var isAnalyzing = false

    /**
     * Scoped to the activity's ViewModelStore, so fragments of the same activity share one
     * MainViewModel, and its flags survive this fragment's view being recreated.
     */
    final override val viewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras }
    )

    final override val screen = ScreenType.HOME

    /**
     * Built through ViewBindingDelegate with FragmentHomeBinder. Because that binder calls
     * requireView, binding cannot be used before the view exists or after it is destroyed.
     */
    final override val binding: HomeBinding by ViewBindingDelegate(FragmentHomeBinder())

    /**
     * The permission check runs first, so the camera or the permission panel is chosen before the
     * back actions and the drawer are set up. The drawer is then locked closed against swipe
     * gestures.
     */
    final override fun setupViews() {
        checkPermissionCameraToInitView()
        backPressHandler.primaryAction = HomeCallback(this, 0)
        backPressHandler.secondaryAction = HomeListener(this, 1)
        setupDrawer()
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    final override fun hideHomeBottom() {
        adsManager.hideNativeAd(requireActivity(), "home_bottom")
    }

    /**
     * With numberOfRequestCameraPermission2 at 0 or 1, the helper is called with false and the
     * counter rises to 1 or 2. From 2 onward it is called with true and the counter stops growing.
     * If permission is already granted, the camera starts directly.
     */
    fun onScanClick() {
        if (!requireContext().hasCameraPermission()) {
            if (appPreferences.numberOfRequestCameraPermission2 >= 2) {
                permissionHelper.request(true)
            } else {
                permissionHelper.request(false)
                appPreferences.numberOfRequestCameraPermission2 =
                    appPreferences.numberOfRequestCameraPermission2 + 1
            }
        } else {
            startCamera()
        }
    }

    /**
     * Keeps the toolbar's left, right and bottom margins and replaces only its top margin. For
     * example, margins (16, 0, 16, 8) with a top inset of 48 become (16, 48, 16, 8). A toolbar
     * without MarginLayoutParams is left unchanged.
     */
    final override fun applyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(655)
        // the top inset becomes the toolbar's top margin, the other insets pad the content
        val toolbar: View = binding.layoutToolbar
        val top = insets.top
        val leftMargin = (toolbar.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
        val rightMargin = (toolbar.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
        val bottomMargin = (toolbar.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        if (toolbar.layoutParams is ViewGroup.MarginLayoutParams) {
            (toolbar.layoutParams as ViewGroup.MarginLayoutParams)
                .setMargins(leftMargin, top, rightMargin, bottomMargin)
        }
        val parent: View = binding.parent
        // Top padding keeps its current value because the toolbar margin already takes the top
        // inset. Returning CONSUMED stops the insets from being passed on to child views.
        parent.setPaddingRelative(insets.left, parent.paddingTop, insets.right, insets.bottom)
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Only home_bottom is shown here; the others are only preloaded, and guide_dialog_bottom is
     * preloaded only while camera permission is missing.
     */
    final override fun trackBottomEvents() {
        adsManager.showNativeAd(requireActivity(), "home_bottom")
        if (!requireContext().hasCameraPermission()) adsManager.preloadNativeAd(
            requireActivity(),
            "guide_dialog_bottom"
        )
        adsManager.preloadNativeAd(
            requireActivity(),
            "history_bottom"
        )
        adsManager.preloadNativeAd(
            requireActivity(),
            "create_qr_bottom"
        )
        adsManager.preloadNativeAd(
            requireActivity(),
            "setting_bottom"
        )
        adsManager.preloadNativeAd(
            requireActivity(),
            "exit_app_bottom"
        )
        adsManager.preloadNativeAd(
            requireActivity(),
            "result_code_center"
        )
        adsManager.preloadNativeAd(
            requireActivity(),
            "result_code_bottom"
        )
    }

    final override fun showBottomSheet() {
        val exitAppDialog = ExitAppDialog()
        exitAppDialog.onCancel = CreateCodeAction(
            exitAppDialog, 29
        )
        exitAppDialog.onDismissed = HomeListener(this, 2)
        // Marks the view model as busy before the dialog appears; this method never clears that
        // flag.
        viewModel.isProcessing = true
        exitAppDialog.show(
            childFragmentManager,
            ExitAppDialog::class.java.name
        )
    }

    final override fun initSoundPool() {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()
        soundPool = SoundPool.Builder()
            .setMaxStreams(3)
            .setAudioAttributes(audioAttributes)
            .build()
        // Loads the beep with priority 1; if soundPool were null, the id falls back to -1.
        beepSoundId = soundPool?.load(
            requireContext(), RawIds.beep, 1
        ) ?: -1
    }

    fun handleScanResult() {
        // The guide sheet is closed before navigating. A failing dismissal is swallowed, and the
        // reference is still cleared.
        val sheet = bottomSheet
        if (sheet != null) {
            try {
                sheet.dismissAllowingStateLoss()
            } catch (e: Exception) {
                // dismissal failures are ignored
            }
            bottomSheet = null
        }
        // Each branch logs its event only once, guarded and then set by its own preference flag;
        // product, bar and book codes share one flag. Unknown logs nothing, while any other value,
        // including a null currentCode, falls into the last branch and logs first_scan_code_new.
        val code = viewModel.currentCode
        if (code is ItemCode.TextCode) {
            if (!appPreferences.isFirstScanQrcodeText2) {
                appPreferences.isFirstScanQrcodeText2 = true
                analyticInstance.logEvent(
                    "first_scan_qrcode_text"
                )
            }
        } else if (code is ItemCode.UrlCode) {
            if (!appPreferences.isFirstScanUrlNew2) {
                appPreferences.isFirstScanUrlNew2 = true
                analyticInstance.logEvent(
                    "first_scan_url_new"
                )
            }
        } else if (code is ItemCode.ProductCode
            || code is ItemCode.BarCode
            || code is ItemCode.BookCode
        ) {
            if (!appPreferences.isFirstScanBarcodeNew2) {
                appPreferences.isFirstScanBarcodeNew2 = true
                analyticInstance.logEvent(
                    "first_scan_barcode_new"
                )
            }
        } else if (code !is ItemCode.Unknown) {
            if (!appPreferences.isFirstScanCodeNew2) {
                appPreferences.isFirstScanCodeNew2 = true
                analyticInstance.logEvent(
                    "first_scan_code_new"
                )
            }
        }
        // Navigation happens on every call, whichever analytics branch ran.
        viewModel.navigate(
            NavigationEvent(
                ScreenType.RESULT_SCAN,
                codeType = BarcodeResultState.BarcodeResultStateBack
            )
        )
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // The next view loads its own beep (initSoundPool).
        soundPool?.release()
        // Nulling the pool makes later soundPool?. calls do nothing until initSoundPool runs
        // again.
        soundPool = null
        val sheet = bottomSheet
        if (sheet != null) {
            try {
                sheet.dismissAllowingStateLoss()
            } catch (e: Exception) {
                // dismissal failures are ignored
            }
            bottomSheet = null
        }
        val dialog = dialogFragment
        if (dialog != null) {
            try {
                dialog.dismissAllowingStateLoss()
            } catch (e: Exception) {
                // dismissal failures are ignored
            }
            dialogFragment = null
        }
    }

    final override fun observeViewModel() {
        super.observeViewModel()
        // Four subscriptions are tied to this fragment: two through observe and two through
        // observeEvents. The cast to ResultNavigationHost throws ClassCastException if adsManager
        // does not implement it.
        FragmentObserver.observe(
            this, binding.layoutViewFinder.viewFinderState,
            HomeCallback(this, 3)
        )
        FragmentObserver.observe(
            this,
            viewModel.codeState, HomeCallback(this, 4)
        )
        FragmentObserver.observeEvents(
            this,
            (adsManager as ResultNavigationHost).adEvents,
            HomeCallback(this, 5)
        )
        FragmentObserver.observeEvents(
            this,
            (adsManager as ResultNavigationHost).adStates,
            HomeCallback(this, 6)
        )
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens only if camera permission is missing when the fragment is created.
        if (!requireContext().hasCameraPermission()) {
            permissionHelper
                .register(
                    this, appPreferences,
                    arrayOf("android.permission.CAMERA"),
                    HomeCallback(this, 7),
                    HomeCallback(this, 8)
                )
        }
    }

    /**
     * Called from setupViews after the back actions are assigned and before the drawer is locked.
     */
    abstract fun setupDrawer()

    abstract fun showNonPermissionLayout()

    abstract fun showCameraLayout()

    abstract val cameraLayout: TextResultBinding?
    private fun checkPermissionCameraToInitView() {
        // This branch and startCamera mirror each other. One selects the toolbar, shows
        // layoutCamera and hides the permission panel, and the other does the reverse.
        if (requireContext().hasCameraPermission()) {
            startCamera()
        } else {
            val nonPermission = binding.layoutNonPermission
            binding.layoutToolbar.isSelected = false
            binding.layoutCamera.gone()
            (nonPermission.layoutNonPermission as LinearLayoutCompat).visible()
            // Both hooks run only in the no-permission branch, in this order, after the panel has
            // been made visible.
            showNonPermissionLayout()
            showCameraLayout()
        }
    }

    final override fun onPause() {
        super.onPause()
        // isContinuousScan is cleared and paused set before the torch check, so both hold even if
        // the torch is already off.
        isContinuousScan = false
        paused = true
        Log.e(
            "FragmentScreen", "onPause: " +
                "isTorchOn = " + cameraXManager.isTorchOn +
                " - "
                + "isTorchOnFlashNavigateResult = " +
                viewModel.isTorchOnFlashNavigateResult
        )
        // turnOffTorch is called only when the manager reports that the torch is on.
        if (cameraXManager.isTorchOn) {
            turnOffTorch()
        }
    }

    abstract fun turnOffTorch()

    override fun onResume() {
        super.onResume()
        // The system-bar appearance flag is false with camera permission and true without it. It
        // is checked again on every resume, so a permission change made while away takes effect on
        // return.
        if (requireActivity().hasCameraPermission()) {
            setSystemBarsAppearance(
                false,
                requireActivity()
            )
        } else {
            setSystemBarsAppearance(
                true,
                requireActivity()
            )
        }
        paused = false
        // A code opened in single-scan mode keeps its frame open (ItemCodeTask), so no further
        // frame comes; the camera is bound again once home is on top.
        if (isAnalyzing) startCamera()
        isContinuousScan = viewModel.isContinuousScan
        // The torch is turned back on only when the view model's flag says so; isContinuousScan
        // alone does not enable it.
        if (viewModel.isTorchOnFlashNavigateResult) {
            cameraXManager
                .camera
                .cameraControl
                .enableTorch(true)
        }
    }

    fun startCamera() {
        // A new binding starts with no frame held.
        isAnalyzing = false
        // Runs every time the camera is bound, including the restarts triggered from onResume.
        trackCreadit(
            adsManager,
            requireActivity(),
            "open_result_code"
        )
        binding.layoutToolbar.isSelected = true
        binding.layoutCamera.visible()
        (binding.layoutNonPermission.layoutNonPermission as LinearLayoutCompat).gone()
        val manager = cameraXManager
        // The view's lifecycle owner, not the fragment itself, is handed to DispatchRunnable.
        val lifecycleOwner = viewLifecycleOwner
        val previewView = binding.cameraView
        val callback = HomeCallback(this, 2)
        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        val cameraProviderFuture = CameraProviderHandle.getInstance(manager.context)
        // DispatchRunnable runs on the manager's main executor once the provider future completes.
        // It receives the back-camera selector, the preview surface and HomeCallback 2.
        cameraProviderFuture.addListener(
            DispatchRunnable(
                cameraProviderFuture,
                manager,
                lifecycleOwner,
                cameraSelector,
                callback,
                previewView,
                0
            ),
            manager.appExecutors.mainExecutor
        )
    }
}
