/*
 * Starts an image scan for the picked Uri, passed as a string, through
 * IntentLauncher.launchImageScan with the fragment's dependencies.
 */
package app.home

import android.net.Uri
import app.barcode.IntentLauncher

internal suspend fun ImageScanFragment.processPickedImage(uri: Uri) {
    IntentLauncher.launchImageScan(
        requireContext(),
        appPreferences,
        viewModel,
        requireActivity(),
        uri.toString(),
        adsManager,
        false
    )
}
