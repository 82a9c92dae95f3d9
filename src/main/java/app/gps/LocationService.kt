/*
 * The check runs synchronously on the calling thread, and exactly one callback fires. Nothing is
 * shown to the user here.
 */
package app.gps

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

/** Runs [onEnabled] when location services are on, else [onDenied]. */
fun showLocationServiceDialog(activity: Activity, onEnabled: () -> Unit, onDenied: () -> Unit) {
    val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    if (LocationManagerCompat.isLocationEnabled(manager)) onEnabled() else onDenied()
}
