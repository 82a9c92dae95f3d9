package backpress

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Image picker of a fragment (created with the fragment, so before it is created): [launch] opens
 * the system picker for images; a pick goes to [primaryAction], closing it without a pick to
 * [secondaryAction].
 */
class BackPressHandler(fragment: Fragment) {
    var primaryAction: ((Uri) -> Any?)? = null
    var secondaryAction: (() -> Unit)? = null

    private val launcher = fragment.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            primaryAction?.invoke(uri)
        } else {
            secondaryAction?.invoke()
        }
    }

    fun launch() {
        launcher.launch("image/*")
    }
}
