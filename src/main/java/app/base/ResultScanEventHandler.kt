/*
 * Routes values from ResultScanFragment's collectors to fragment actions, and the kind number
 * given at construction picks the branch. observeViewModel creates kinds 0 to 3 for the UI state,
 * scan state, back results and ad events. Kinds 4 and 5 are built here as back-result callbacks,
 * and any other kind expects a Boolean for the favourite star.
 */
package app.base

import app.ads.AdEvent
import app.ads.BackUiResource
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.appcompat.widget.AppCompatImageView
import scan.BarCodeResult
import viewmodel.UiResource.ErrorState
import viewmodel.UiResource.SuccessState
import viewmodel.UiResource

// Callbacks of ResultScanFragment, selected by kind
class ResultScanEventHandler(val f: ResultScanFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            // Only a success state changes the screen, by having the fragment re-read the current
            // code; loading and error states are ignored.
            0 -> when (value as UiResource) {
                is UiResource.LoadingState -> {}
                is SuccessState<*> -> f.showInfo()
                is ErrorState -> {}
            }
            1 -> when (value as BarCodeResult) {
                is BarCodeResult.ScanEventIdle -> {}
                is BarCodeResult.ScanEventSaved -> {
                    val context = f.requireContext()
                    try {
                        // Reads the saved code image from the app's private files. A missing file
                        // throws, and the exception is only logged, so the image view is not
                        // updated.
                        val stream = context.openFileInput("qr_scan_create_code.png")
                        val bitmap: Bitmap = BitmapFactory.decodeStream(stream)
                        (f.binding.imageCode.ivCode as AppCompatImageView).setImageBitmap(bitmap)
                        stream.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                is BarCodeResult.ScanEventFailed -> {}
            }
            2 -> {
                val uiResource = value as BackUiResource
                // These keys match those that handleBack passes to navigateHome, so either
                // route reaches the view model.
                f.handleBackResult(uiResource, "back_result_code", ResultScanEventHandler(f, 4))
                f.handleBackResult(uiResource, "back_result_code_to_history", ResultScanEventHandler(f, 5))
            }
            3 -> {
                val adEvent = value as AdEvent
                // These slot names must match the ones used in trackBottomEvents and refreshAds.
                f.binding.layoutBannerNative.bindAdView(adEvent, "result_code_center")
                f.binding.layoutBanner.bindAdView(adEvent, "result_code_bottom")
            }
            // Both back-result routes end in the view model's back handling, and the Int value
            // itself is not used.
            4 -> {
                value as Int
                f.viewModel.onBackPressed()
            }
            5 -> {
                value as Int
                f.viewModel.onBackPressed()
            }
            else -> f.setIconRight(value as Boolean)
        }
    }
}
