/*
 * Launches MainActivity without the camera permission and reads the status bar appearance from its
 * window's insets controller. Light-status-bar mode, which draws dark icons, is expected first.
 * After CAMERA is granted, a pause and resume of the same controller must switch the bars to light
 * icons.
 */
package app.interop.utils

import android.Manifest
import android.os.Looper
import androidx.core.view.WindowCompat
import com.elnetra.featuremain.ui.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The scan screen's status-bar icons: dark on the no-permission layout, light over the camera. */
@RunWith(RobolectricTestRunner::class)
class SystemBarsTest {

    @Test
    fun scanScreenStatusBarIconsFollowCameraPermission() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val window = controller.get().window
        assertTrue(WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Pausing and resuming keeps the same window while letting the activity see the newly
        // granted permission.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars)
    }
}
