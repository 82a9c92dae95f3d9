package app.home

import android.net.Uri
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.ads.AdDisplayState
import app.ads.AdEvent
import app.ads.NativeAdState
import app.barcode.IntentLauncher
import com.elnetra.featuremain.data.ItemCode
import app.dialog.GuideDialog
import app.status.CameraStatus
import extensions.gone
import extensions.visible
import kotlinx.coroutines.launch
import viewmodel.UiResource

/**
 * Callbacks of the home screen: 0 an image picked from the gallery, 2 camera status, 3 view-finder
 * state, 4 code state, 5 ad-ready events, 6 native ad slot state, 7 camera permission denied,
 * 8 camera permission granted.
 */
class HomeCallback(private val fragment: HomeScanFragment, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // The picked image is decoded like one from the image scan screen.
                val uri = value as Uri
                fragment.lifecycleScope.launch {
                    IntentLauncher.launchImageScan(
                        fragment.requireContext(),
                        fragment.appPreferences,
                        fragment.viewModel,
                        fragment.requireActivity(),
                        uri.toString(),
                        null,
                        false
                    )
                }
            }

            2 -> when (val status = value as CameraStatus) {
                is CameraStatus.Bound -> fragment.cameraLayout
                // Each frame goes to the barcode scanner, whose answer goes to ItemCodeTask.
                is CameraStatus.Frame -> fragment.scanFrame(status.image)
            }

            // The view-finder rectangle only matters to the view finder.
            3 -> {}

            // Batch scan: the footer shows how many codes this batch holds and the last one.
            4 -> {
                val batch = ((value as? UiResource.SuccessState<*>)?.data as? List<*>).orEmpty()
                val footer = fragment.binding.footerBinding
                val last = batch.lastOrNull() as ItemCode?
                if (last == null) {
                    footer.footerView.gone()
                } else {
                    (footer.valueView as TextView).text = last.rawValue
                    footer.titleView.text = batch.size.toString()
                    (footer.subtitleView as TextView).text = last.noteValue
                    footer.footerView.visible()
                }
            }

            5 -> fragment.binding.layoutBannerNative.bindAdView(value as AdEvent, "home_bottom")

            6 -> when ((value as NativeAdState).state) {
                AdDisplayState.LOADING, AdDisplayState.LOADED, AdDisplayState.IMPRESSION ->
                    fragment.binding.layoutBannerNative.visible()

                else -> fragment.binding.layoutBannerNative.gone()
            }

            7 -> {
                val sheet = GuideDialog()
                // Its Allow leads where the home's own Allow leads.
                sheet.onDismissed = fragment::onScanClick
                fragment.bottomSheet = sheet
                sheet.show(fragment.childFragmentManager, GuideDialog::class.java.name)
            }

            else -> fragment.startCamera()
        }
        return Unit
    }
}
