package com.elnetra.featuremain.ui

import android.net.Uri
import app.barcode.IntentLauncher

/**
 * Scans the codes in an image shared to the app, the way a picked image is scanned.
 */
suspend fun shareImage(activity: BaseMainActivity, uri: Uri) {
    IntentLauncher.launchImageScan(
        activity,
        activity.appPreferences,
        activity.viewModel,
        activity,
        uri.toString(),
        activity.appComponent.adsManager,
        false
    )
}

/**
 * Scans the image whose share was parked until the screen resumed, and clears it.
 */
suspend fun resumeShare(activity: BaseMainActivity) {
    val uri = Uri.parse(activity.viewModel.pendingSharedUri)
    activity.viewModel.pendingSharedUri = ""
    shareImage(activity, uri)
}
