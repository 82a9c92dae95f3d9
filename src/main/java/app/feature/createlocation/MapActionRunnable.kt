/*
 * Runs one of four map-screen actions chosen by `kind`: locate, show the options sheet, locate
 * after a permission check, or save the typed coordinates. The permission path counts prior
 * requests in preferences and switches to a settings dialog after two. The save path parses both
 * text fields into the fragment, then starts `saveLocation` in the fragment's lifecycle scope.
 */
package app.feature.createlocation

import android.Manifest
import androidx.lifecycle.lifecycleScope
import app.dialog.LocationSettingsDialog
import featuremain.createcode.hideKeyboard
import loading.showLoading
import kotlinx.coroutines.launch

class MapActionRunnable(
    val fragment: CreateLocationFragment,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            KIND_MY_LOCATION_BUTTON -> {
                fragment.onMyLocationButtonClick()
            }
            KIND_OPTIONS -> {
                fragment.showBottomSheet()
            }
            KIND_LOCATION_AND_PERMISSION -> {
                val perms = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                // Example: with the counter at 0 or 1 a request is made and the counter rises.
                // Once it reaches 2, the dialog is shown instead.
                if (fragment.permissionHelper.has(*perms)) {
                    fragment.onMyLocationButtonClick()
                } else if (fragment.preferences().numberOfRequestLocationPermission2 >= 2) {
                    LocationSettingsDialog().apply {
                        // The dismiss handler is set before `show`.
                        onDismiss = PermissionDialogAction(this, 0)
                    }.show(fragment.childFragmentManager, LocationSettingsDialog::class.java.name)
                } else {
                    fragment.permissionHelper.requestPermissions(false)
                    fragment.preferences().numberOfRequestLocationPermission2++
                }
            }
            // save the entered coordinates
            else -> {
                val activity = fragment.requireActivity()
                activity.showLoading(7)
                fragment.activity?.hideKeyboard()
                // Commas become dots, so "21,5" parses as 21.5. Unparseable text leaves the
                // previous latitude in place and saving still proceeds.
                val latText = fragment.binding.edtLatitude.text.toString().trim().replace(",", ".")
                try {
                    fragment.latitude = latText.toDouble()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
                val lngText = fragment.binding.edtLongitude.text.toString().trim().replace(",", ".")
                try {
                    fragment.longitude = lngText.toDouble()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
                // `saveLocation` runs as a coroutine in the fragment's lifecycle scope, after the
                // loading indicator is shown and the keyboard hidden.
                fragment.lifecycleScope.launch {
                    fragment.saveLocation()
                }
            }
        }
    }

    companion object {
        const val KIND_MY_LOCATION_BUTTON = 0
        const val KIND_OPTIONS = 1
        const val KIND_LOCATION_AND_PERMISSION = 2
        const val KIND_SAVE = 3
    }
}
