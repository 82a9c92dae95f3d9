/*
 * Drives the intro screen under Robolectric, clicking its button and draining the main looper
 * after each click so that page changes and started activities are visible before the asserts. One
 * test walks the three pages with the shared button. It checks the button's label and that swiping
 * turns on only at the last page, then checks that the final click starts the main screen with the
 * pass_intro extra and finishes the intro. The other test sets a system property before building
 * the activity so the last page shows its own button, and clears the property in finally so later
 * tests see the default.
 */
package com.elnetra.featurefirst.intro

import android.os.Looper
import android.view.View
import com.elnetra.featuremain.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {

    @Test
    fun nextAdvancesThePagesAndGetStartedOpensTheMainScreen() {
        val activity = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        // Page changes and fragment work posted by a click only run when the main looper is idled,
        // so every click below is followed by idle() before any state is read.
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        idle()
        val binding = activity.binding
        assertEquals("Next", binding.ivStepFinish.text.toString())
        // Swiping stays off until the last page.
        assertEquals(false, binding.viewPager.isUserInputEnabled)
        binding.ivStepFinish.performClick(); idle()
        assertEquals(1, binding.viewPager.currentItem)
        binding.ivStepFinish.performClick(); idle()
        assertEquals(2, binding.viewPager.currentItem)
        assertEquals("Get started", binding.ivStepFinish.text.toString())
        assertTrue(binding.viewPager.isUserInputEnabled)
        // The first pages got their image content inflated after creation.
        val first = activity.supportFragmentManager.fragments.filterIsInstance<IntroFirstPage>().single()
        // The fragment is found by type and single() fails the test if the pager holds none or
        // several, and the holder is read with !! so an image holder that was never set also fails
        // here.
        assertEquals(0, first.imageHolder!!.variant)

        binding.ivStepFinish.performClick(); idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("pass_intro", false))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withBannersOnTheLastPageSwapsToItsOwnButton() {
        System.setProperty("remoteconfig.showBanner", "true")
        try {
            val activity = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val binding = activity.binding
            assertEquals(View.GONE, binding.layoutBannerNative.visibility)
            // Jumps straight to index 2 without animation, since this test is about the last
            // page's button and not the Next sequence.
            binding.viewPager.setCurrentItem(2, false)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(View.VISIBLE, binding.ivStepFinishStep3.visibility)
            assertEquals(View.GONE, binding.ivStepFinish.visibility)
            binding.ivStepFinishStep3.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        } finally {
            System.clearProperty("remoteconfig.showBanner")
        }
    }
}
