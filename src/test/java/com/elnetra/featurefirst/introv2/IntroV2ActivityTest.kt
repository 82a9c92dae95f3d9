/*
 * Checks the four-page intro under Robolectric. The shared Next button moves the pager from page 0
 * to page 3 and is then hidden in favour of the last-page button. A click on that button starts
 * the main screen with pass_intro set and finishes the intro. The test also checks that the first
 * and third page fragments hold the same view model instance.
 */
package com.elnetra.featurefirst.introv2

import android.os.Looper
import android.view.View
import com.elnetra.featuremain.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntroV2ActivityTest {

    @Test
    fun nextWalksTheFourPagesAndGetStartedOpensTheMainScreen() {
        val activity = Robolectric.buildActivity(IntroV2Activity::class.java).setup().get()
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        idle()
        val binding = activity.binding
        val first = activity.supportFragmentManager.fragments.filterIsInstance<IntroV2FirstFragment>().single()
        // Three clicks, and after each one the pager must show the page equal to the loop index,
        // ending on 3.
        for (page in 1..3) {
            binding.ivStepFinish.performClick(); idle()
            assertEquals(page, binding.viewPager.currentItem)
        }
        assertEquals(View.GONE, binding.ivStepFinish.visibility)
        assertEquals(View.VISIBLE, binding.ivStepFinishStep3.visibility)
        // The pages share the activity's view model.
        val third = activity.supportFragmentManager.fragments.filterIsInstance<IntroV2ThirdFragment>().single()
        assertSame(first.viewModel, third.viewModel)

        binding.ivStepFinishStep3.performClick(); idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("pass_intro", false))
        assertTrue(activity.isFinishing)
    }
}
