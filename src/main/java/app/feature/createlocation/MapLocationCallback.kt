/*
 * Function object whose `kind` selects what the value is. It can be a nullable location to pass
 * on, a barcode result to process in a coroutine, or a settings request to launch. It can also be
 * a permission result that enables the my-location layer or shows a toast.
 */
package app.feature.createlocation

import android.annotation.SuppressLint
import android.location.Location
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.lifecycleScope
import app.R
import scan.BarCodeResult
import app.itemcode.ItemCodeTask as CallbackLambda
import extensions.showCenteredToast
import kotlinx.coroutines.launch

class MapLocationCallback(
    val fragment: CreateLocationFragment,
    val kind: Int,
) : (Any?) -> Unit {

    @SuppressLint("MissingPermission")
    override fun invoke(value: Any?) {
        when (kind) {
            KIND_MAP_LOCATION_ON_LOCATION_RESULT -> {
                // The location may be null and is passed on as is.
                val location = value as Location?
                val action = CallbackLambda(2, location, fragment)
                // runs only while the fragment is still attached to a context
                if (fragment.isAdded && fragment.context != null) {
                    val context = fragment.requireContext()
                    action.invoke(context)
                }
            }
            KIND_MAP_LOCATION_BAR_CODE -> {
                val data = value as BarCodeResult
                fragment.lifecycleScope.launch {
                    fragment.onBarCodeResult(data)
                }
            }
            KIND_MAP_LOCATION_RESOLUTION -> {
                val request = value as IntentSenderRequest
                // Launched through `locationSettingsLauncher`, which handles the result.
                fragment.locationSettingsLauncher.launch(request)
            }
            // permission result
            else -> {
                // Kind 3 and any unmatched value expect a Boolean.
                val granted = value as Boolean
                if (granted) {
                    // If `googleMap` is null, map setup is skipped but `onMyLocationButtonClick`
                    // still runs.
                    fragment.googleMap?.setOnMyLocationButtonClickListener(fragment)
                    fragment.googleMap?.isMyLocationEnabled = true
                    fragment.onMyLocationButtonClick()
                } else {
                    // Without a context no toast is shown.
                    fragment.context?.showCenteredToast(R.string.all_permission_not_granted)
                }
            }
        }
    }

    companion object {
        const val KIND_MAP_LOCATION_ON_LOCATION_RESULT = 0
        const val KIND_MAP_LOCATION_BAR_CODE = 1
        const val KIND_MAP_LOCATION_RESOLUTION = 2
        const val KIND_MAP_LOCATION_PERMISSION_RESULT = 3
    }
}
