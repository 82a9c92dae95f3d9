package app.home

import android.net.Uri
import app.barcode.IntentLauncher

internal suspend fun ImageScanFragment.processPickedImage(uri: Uri) {
    val context = requireContext()
    val prefs = appPreferences
    val viewModel = this.viewModel
    val activity = requireActivity()
    val s = uri.toString()
    val adsConfig = adsManager
    // The URI reaches the launcher as a string, and the final false is forwarded unchanged.
    IntentLauncher.launchImageScan(
        context,
        prefs,
        viewModel,
        activity,
        s,
        adsConfig,
        false
    )
}
