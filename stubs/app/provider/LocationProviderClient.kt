// Stand-in for Play services' fused location client (LocationServices.getFusedLocationProviderClient
// and its lastLocation): Google Play services can't run here. The device's location is the one the
// system property app.location names as "latitude,longitude", as app.camera.image names the
// camera's image; without it the device has no fix and lastLocation answers null.
package app.provider

import android.app.Activity
import android.location.Location
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class LocationProviderClient private constructor() {
    val lastLocation: Task<Location?>
        get() = Tasks.forResult(System.getProperty(LOCATION_PROPERTY)?.split(',')?.let { (latitude, longitude) ->
            Location("fused").apply {
                this.latitude = latitude.trim().toDouble()
                this.longitude = longitude.trim().toDouble()
            }
        })

    companion object {
        const val LOCATION_PROPERTY = "app.location"

        @JvmStatic
        fun getFusedLocationProviderClient(activity: Activity) = LocationProviderClient()
    }
}
