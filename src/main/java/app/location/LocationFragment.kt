package app.location

import androidx.fragment.app.Fragment
import app.settings.AppPreferences
import screens.ScreenType

/** A base-module location screen this app does not ship: its "my location" tap (DialogClickListener kind 12). */
abstract class LocationFragment : Fragment() {
    abstract val appPreferences: AppPreferences
    abstract val permissionRequester: PermissionRequester
    abstract val sharedViewModel: SharedViewModel

    abstract fun fetchLocation()

    abstract fun onLocationServiceDenied()

    interface PermissionRequester {
        fun isGranted(permissions: Array<String>): Boolean
        fun request(screen: ScreenType, showRationale: Boolean)
    }

    interface SharedViewModel {
        val currentScreenType: ScreenType
    }
}
