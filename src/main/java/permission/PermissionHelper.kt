package permission

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.settings.AppPreferences

/**
 * Asks for a set of runtime permissions on behalf of a fragment. [register] must run while the
 * fragment is being created; [request] then asks, or opens the app's settings page when the user
 * can only grant the permission there.
 */
class PermissionHelper {
    private var fragment: Fragment? = null
    private var permissions: Array<String> = emptyArray()
    private var launcher: ActivityResultLauncher<Array<String>>? = null

    fun register(
        context: Fragment,
        mainPrefs: AppPreferences,
        permissions: Array<String>,
        permissionDeniedEvent: (Any?) -> Any?,
        permissionAllowedEvent: (Any?) -> Any?
    ) {
        this.fragment = context
        this.permissions = permissions
        launcher = context.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            if (result.isNotEmpty() && result.values.all { it }) {
                permissionAllowedEvent(result)
            } else {
                permissionDeniedEvent(result)
            }
        }
    }

    fun request(openSettings: Boolean) {
        val owner = fragment ?: return
        if (openSettings) {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", owner.requireContext().packageName, null)
            )
            owner.startActivity(intent)
        } else {
            launcher?.launch(permissions)
        }
    }

    /**
     * Asks for [permissions] through the launcher made by [register] (its callbacks answer), or
     * calls [permissionAllowedEvent] at once when all of them are already granted.
     */
    fun request(
        mainPrefs: AppPreferences,
        permissions: Array<String>,
        permissionDeniedEvent: (Any?) -> Any?,
        permissionAllowedEvent: (Any?) -> Any?
    ) {
        if (permissions.all { isGranted(it) }) {
            permissionAllowedEvent(null)
        } else {
            this.permissions = permissions
            launcher?.launch(permissions)
        }
    }

    /**
     * Registers for the answer and asks at once; for a fragment that asks while it is created.
     */
    fun request(
        context: Fragment,
        mainPrefs: AppPreferences,
        permissions: Array<String>,
        permissionDeniedEvent: (Any?) -> Any?,
        permissionAllowedEvent: (Any?) -> Any?
    ) {
        register(context, mainPrefs, permissions, permissionDeniedEvent, permissionAllowedEvent)
        request(mainPrefs, permissions, permissionDeniedEvent, permissionAllowedEvent)
    }

    fun has(vararg permissions: String): Boolean = permissions.all { isGranted(it) }

    fun requestPermissions(openSettings: Boolean) = request(openSettings)

    fun isGranted(permission: String): Boolean {
        val owner = fragment ?: return false
        return ContextCompat.checkSelfPermission(owner.requireContext(), permission) ==
            PackageManager.PERMISSION_GRANTED
    }
}
