/*
 * Handles values coming from the navigation host and the QR generator. Kind 0 navigates to the
 * create result and serves as the go-back callback for kind 1. Kind 1 passes a back resource to
 * handleUiResource, and kind 2 shows the bottom banner. Kind 3 reacts to the generation result by
 * hiding the loading state, counting and saving the item, then opening the result screen.
 */
package app.qrcreate.ui

import androidx.lifecycle.lifecycleScope
import loading.hideLoading
import app.util.showToast
import scan.BarCodeResult
import com.elnetra.featuremain.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.ResultNavigationHost
import com.elnetra.featuremain.ui.BarcodeResultState
import screens.ScreenType
import navigation.NavigationEvent
import app.ads.AdEvent
import app.ads.BackUiResource

class ResultAction(
    private val fragment: BaseQrCodeFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Each kind expects its own value type: 1 needs BackUiResource, 2 needs AdEvent, and 3 or
        // higher needs BarCodeResult. Any other type makes the cast throw ClassCastException.
        when (kind) {
            // Ignores value. The event marks the entry as history and as a generated code.
            0 -> fragment.viewModel.navigate(
                NavigationEvent(
                    screen = ScreenType.RESULT_CREATE,
                    isHistory = true,
                    codeType = BarcodeResultState.BarcodeResultStateGenerate,
                    barcodeType = BarcodeResultState.Create,
                )
            )

            // Because callbackGoBack is kind 0, going back after the resource is handled navigates
            // to RESULT_CREATE.
            1 -> fragment.handleUiResource(
                value as BackUiResource,
                placement = "open_result_generate",
                callbackGoBack = ResultAction(fragment, 0),
            )

            // Uses the "create_qr_bottom" placement opened in initNavigation and closed in
            // dismissNavigation.
            2 -> fragment.showBanner(fragment.binding.layoutBannerNative, value as AdEvent, "create_qr_bottom")
            else -> {
                val result = value as BarCodeResult
                // Runs on lifecycleScope, so the delay and the counter update are cancelled if the
                // fragment is destroyed. An idle result does nothing.
                fragment.lifecycleScope.launch {
                    when (result) {
                        is BarCodeResult.ScanEventIdle -> Unit
                        is BarCodeResult.ScanEventFailed -> {
                            fragment.requireActivity().hideLoading()
                            fragment.context?.showToast(R.string.error_format_create_barcode)
                        }

                        is BarCodeResult.ScanEventSaved -> {
                            // Waits 300 ms before the counter is incremented once for this saved
                            // result.
                            delay(300)
                            fragment.appPreferences.countCreateQR2++
                            CoroutineScope(Dispatchers.IO).launch {
                                // The IO scope is not tied to the fragment, so the save finishes
                                // even if the screen closes during it.
                                fragment.viewModel.saveItemCode(fragment.itemCode)
                                // Hiding the loading and navigating happen on Main, only after
                                // saveItemCode has returned, and not once the screen is gone.
                                withContext(Dispatchers.Main) {
                                    if (!fragment.isAdded) return@withContext
                                    fragment.requireActivity().hideLoading()
                                    (fragment.navigationHost as ResultNavigationHost).openResult(
                                        activity = fragment.requireActivity(),
                                        placement = "open_result_generate",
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
