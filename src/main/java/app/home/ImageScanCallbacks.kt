/*
 * Holds the image scan screen's callbacks, chosen by kind. Kind 0 hands a back result to
 * handleBackResult, with a kind-2 callback that calls onBackPressed. Kind 1 launches processing of
 * a picked image Uri in the lifecycle scope and clears the pending shared Uri.
 */
package app.home

import android.net.Uri
import ads.AdsHelper
import app.ads.BackUiResource
import kotlinx.coroutines.launch

internal class ImageScanCallbacks(
    private val fragment: ImageScanFragment,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> fragment.handleBackResult(
                o as BackUiResource,
                "back_image_scan_to_home",
                ImageScanCallbacks(fragment, 2)
            )

            1 -> {
                val uri = o as Uri
                AdsHelper.getLifecycleScope(fragment).launch {
                    fragment.processPickedImage(uri)
                }
                fragment.viewModel.pendingSharedUri = ""
            }

            else -> {
                fragment.viewModel.onBackPressed()
            }
        }
        return Unit
    }
}
