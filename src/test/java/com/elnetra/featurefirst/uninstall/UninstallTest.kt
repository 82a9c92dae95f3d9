/*
 * Covers the two uninstall screens. The first test checks the starting screen state and that the
 * uninstall text opens the reasons screen. It then checks that a home-navigation result tagged
 * "back_home" leaves the screen open, while back closes it. The second test checks that choosing a
 * reason and confirming starts the system delete intent, with its data pointing at this app's own
 * package.
 */
package com.elnetra.featurefirst.uninstall

import android.content.Intent
import android.os.Looper
import app.state.ScreenState
import com.elnetra.base.BaseApp
import com.elnetra.featurefirst.R
import navigation.ResultNavigationHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UninstallTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun stillUninstallOpensTheReasonsAndBackClosesOnlyOnTheUninstallResult() {
        val activity = Robolectric.buildActivity(UninstallActivity::class.java).setup().get()
        idle()
        assertEquals(ScreenState.Initial, activity.viewModel.screenState.value)
        activity.binding.tvUninstall.performClick()
        assertEquals(ReasonUninstallActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Another screen's back result leaves this screen open.
        val ads = (activity.application as BaseApp).appComponent.adsManager as ResultNavigationHost
        ads.navigateHome(activity, "back_home"); idle()
        assertFalse(activity.isFinishing)
        // Back shows the "uninstall" ad; when it is over the screen closes (ActivityAction kind 5).
        activity.onBackPressedDispatcher.onBackPressed(); idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun uninstallOpensTheSystemUninstallOfThisApp() {
        val activity = Robolectric.buildActivity(ReasonUninstallActivity::class.java).setup().get()
        idle()
        assertEquals(ScreenState.Initial, activity.viewModel.screenState.value)
        activity.binding.rgReason.check(R.id.rb_too_many_ads)
        activity.binding.tvUninstall.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, started.action)
        assertEquals("package:" + activity.packageName, started.dataString)
    }
}
