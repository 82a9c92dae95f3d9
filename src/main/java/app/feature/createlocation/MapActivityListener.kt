/*
 * Handles two fragment events: an OK activity result retries locating, and when the camera stops,
 * the map centre is written to the fragment's coordinates and both text fields.
 */
package app.feature.createlocation

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.barcode.DateFormatter
import com.google.android.gms.maps.GoogleMap

class MapActivityListener(val fragment: CreateLocationFragment) :
    ActivityResultCallback<ActivityResult>,
    GoogleMap.OnCameraIdleListener {

    override fun onActivityResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            fragment.onMyLocationButtonClick()
        }
    }

    override fun onCameraIdle() {
        val target = fragment.googleMap?.cameraPosition?.target
        // falls back to a fixed default position when the map has none
        fragment.latitude = target?.latitude ?: 21.0233556
        fragment.longitude = target?.longitude ?: 105.8014466
        // The fields are rewritten from the stored values, so typed text is replaced whenever the
        // camera stops.
        fragment.binding.edtLatitude.setText(DateFormatter.format(fragment.latitude))
        fragment.binding.edtLongitude.setText(DateFormatter.format(fragment.longitude))
    }
}
