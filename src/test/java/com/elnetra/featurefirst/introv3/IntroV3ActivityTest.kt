/*
 * Exercises the third intro variant, where each page fragment has its own next button instead of
 * one on the activity, and the page at index 3 ends the intro. The companion flag skipFirstOpenLog
 * is static state shared by all tests in the process, so reset() clears it after each one;
 * otherwise the second test would leave later tests skipping the event. With the flag off the
 * final click records the start event; with it on, the event is skipped but the intro still
 * finishes.
 */
package com.elnetra.featurefirst.introv3

import android.os.Looper
import com.elnetra.featuremain.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntroV3ActivityTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Finds the one attached fragment of type T; single() fails the test if the pager holds none
     * of that type or more than one.
     */
    private inline fun <reified T> IntroV3Activity.page(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().single()

    @After
    fun reset() {
        IntroV3Activity.skipFirstOpenLog = false
    }

    @Test
    fun pageButtonsAdvanceAndGetStartedOpensTheMainScreen() {
        val activity = Robolectric.buildActivity(IntroV3Activity::class.java).setup().get()
        idle()
        activity.page<IntroV3FirstFragment>().binding.tvNext.performClick(); idle()
        assertEquals(1, activity.binding.viewPager.currentItem)
        activity.page<IntroV3SecondFragment>().binding.tvNext.performClick(); idle()
        assertEquals(2, activity.binding.viewPager.currentItem)
        // The full-screen ad page has no button: the user swipes on.
        activity.binding.viewPager.setCurrentItem(3, false); idle()
        val third = activity.page<IntroV3ThirdFragment>()
        third.binding.tvNext.performClick(); idle()
        assertTrue(third.startEventLogged)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("pass_intro", false))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withFirstOpenAlreadyLoggedTheEventsAreSkippedButTheIntroStillEnds() {
        IntroV3Activity.skipFirstOpenLog = true
        val activity = Robolectric.buildActivity(IntroV3Activity::class.java).setup().get()
        idle()
        activity.binding.viewPager.setCurrentItem(3, false); idle()
        val third = activity.page<IntroV3ThirdFragment>()
        third.binding.tvNext.performClick(); idle()
        assertFalse(third.startEventLogged)
        assertTrue(activity.isFinishing)
    }
}
