/*
 * Routes one fragment callback by kind: kind 0 binds ad events into the two result banners, kinds
 * 1 and 2 forward a back press to the view model, kind 3 updates the star, kind 4 renders a loaded
 * code, kind 5 loads the saved barcode image, and any other kind routes back results. The fragment
 * creates kinds 0, 4, 5 and 6 in observeViewModel, one for each stream it observes. It passes
 * kinds 1 and 2 to handleBackResult as back callbacks. Each branch casts p1 to the type its stream
 * emits, so a kind paired with the wrong stream throws ClassCastException.
 */
package result.barcode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import com.elnetra.featuremain.data.ItemCode
import scan.BarCodeResult
import app.ads.AdEvent
import app.ads.BackUiResource
import viewmodel.UiResource.ErrorState
import viewmodel.UiResource.SuccessState
import viewmodel.UiResource
import app.barcode.DateFormatter

/**
 * One of the result fragment's observers or back callbacks, picked by [kind].
 */
internal class ResultBarcodeCallback(
    private val kind: Int,
    private val fragment: ResultBarcodeFragment,
) : Function1<Any?, Unit> {

    /**
     * Any kind outside 0 to 5 falls to the else branch, which is how kind 6 reaches the
     * back-result handling.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val adEvent = p1 as AdEvent
                // Both placement names must match the ones shown and hidden in trackBottomEvents and
                // hideHomeBottom.
                fragment.binding.layoutBannerNative.bindAdView(adEvent, "result_code_center")
                fragment.binding.layoutBanner.bindAdView(adEvent, "result_code_bottom")
            }

            // Kinds 1 and 2 run the same code; they differ only in the route name they are
            // registered with in the else branch.
            1 -> {
                fragment.viewModel.onBackPressed()
            }

            2 -> {
                fragment.viewModel.onBackPressed()
            }

            3 -> {
                val isFavorite = p1 as Boolean
                fragment.setStarred(isFavorite)
            }

            4 -> {
                val state = p1 as UiResource
                // Loading and error states leave the screen as it is; only a success redraws it.
                when (state) {
                    is UiResource.LoadingState -> Unit
                    is SuccessState<*> -> {
                        val code = state.data as ItemCode
                        // bindItemCode reads viewModel.currentCode rather than state.data, so the
                        // id fields come from the view model's current code while the star and
                        // details come from the emitted code.
                        fragment.bindItemCode(true)
                        fragment.setStarred(code.isFavorite)
                        fragment.showItemCode(code)
                        fragment.showItemDetails(code)
                        // The pattern gives day/month/year, then a 24-hour time.
                        fragment.binding.tvTime.text =
                            DateFormatter.format(code.date, "dd/MM/yyyy - HH:mm")
                    }

                    is ErrorState -> Unit
                }
            }

            5 -> {
                // Failed and idle results keep whatever image is shown; only a saved result
                // reloads it.
                when (p1 as BarCodeResult) {
                    is BarCodeResult.ScanEventFailed -> Unit
                    is BarCodeResult.ScanEventIdle -> Unit
                    is BarCodeResult.ScanEventSaved -> {
                        val newNameFile = "qr_scan_create_code.png"
                        // openFileInput reads this fixed name from the app's private files
                        // directory; a missing file throws FileNotFoundException, which the catch
                        // below handles.
                        val context = fragment.requireContext()

                        try {
                            context.openFileInput(newNameFile).use { fis ->
                                // decodeStream returns null for data it cannot decode; the null
                                // bmp then throws, is caught below, and the file is still closed.
                                val bmp: Bitmap = BitmapFactory.decodeStream(fis)
                                (fragment.binding.imageCode.imageView as ImageView).setImageBitmap(bmp)
                            }
                        } catch (e: Exception) {
                            // Any failure is only logged, so the previous image stays on screen.
                            e.printStackTrace()
                        }
                    }
                }
            }

            else -> {
                // Both handleBackResult calls receive the same resource, and each pairs its route
                // name with its own back callback.
                val backUiResource = p1 as BackUiResource
                // These route names must match the ones handleBack passes to navigateHome.
                fragment.handleBackResult(backUiResource, "back_result_code", ResultBarcodeCallback(1, fragment))
                fragment.handleBackResult(backUiResource, "back_result_code_to_history", ResultBarcodeCallback(2, fragment))
            }
        }
    }
}
