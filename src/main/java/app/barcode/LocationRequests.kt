package app.barcode

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.activity.result.IntentSenderRequest

/**
 * Checks that the device can give a location before one is asked for.
 */
object LocationRequests {
    /**
     * Location on: [onReady] runs. Location off: [onResolution] gets an IntentSenderRequest for the
     * system's location settings page (the screen launches it and retries on RESULT_OK).
     */
    fun request(activity: Activity, onReady: () -> Unit, onResolution: (Any?) -> Unit) {
        val manager = activity.getSystemService(LocationManager::class.java)
        if (manager != null && manager.isLocationEnabled) {
            onReady()
        } else {
            val pending = PendingIntent.getActivity(
                activity, 0, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE
            )
            onResolution(IntentSenderRequest.Builder(pending).build())
        }
    }
}
