/*
 * Drives MainActivity under Robolectric through screens outside the scan results: the policy link,
 * the notification permission prompt, the delete and connection-guide dialogs, the settings menu
 * with its share, help, policy and rating rows, and the loading overlay. Each test builds a fresh
 * activity with launch, which runs the full lifecycle and then drains the main looper, so work
 * posted from onCreate and onResume has run before any assertion. Events reach the activity
 * through viewModel.sendEvent. Each click or event is followed by idle, so the fragment
 * transactions and started intents it causes are visible to the checks.
 */
package com.elnetra.featuremain.ui

import android.Manifest
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.dialog.ConfirmDeleteDialog
import app.home.BatchScanFragment
import app.dialog.ConnectionGuideDialog
import app.helpfeedback.MoreMenuFragment
import app.util.hideLoadingDialog
import app.util.showLoadingDialog
import com.elnetra.base.BaseApp
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.DialogConfirmDeleteBinding
import com.elnetra.featuremain.databinding.DialogConnectionGuideBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rating.RatingDialog
import screens.HelpFragment

@RunWith(RobolectricTestRunner::class)
class OtherScreensTest {

    /**
     * Runs the tasks queued on the paused main looper now; without it, fragment commits, dialog
     * dismissals and view-model event handling would still be pending when the test checks them.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A null intent builds the activity with its default launch intent, and a given one lets a
     * test pass extras such as pass_intro; setup drives create, start, post-create, resume and
     * visible in order.
     */
    private fun launch(intent: Intent? = null): MainActivity {
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        val activity = controller.setup().get()
        idle()
        return activity
    }

    @Test
    fun policyOpensTheLinkOrSaysNoAppCanOpenIt() {
        val activity = launch()
        activity.viewModel.sendEvent(MainEvent.OpenPolicy)
        idle()
        // nextStartedActivity takes the oldest intent the activity started and not yet read, so
        // this is the intent the OpenPolicy event produced.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse(activity.getString(R.string.link_policy)), started.data)
        // The flags are a bit mask, so the test checks only that the NEW_TASK bit is set, not that
        // the flags equal it.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun notificationPermissionIsAskedAtMostTwice() {
        val app = RuntimeEnvironment.getApplication() as BaseApp
        // With notifications reported as off, each launch has a reason to ask for
        // POST_NOTIFICATIONS; the stored count then decides whether it does.
        shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        // The count persists across the three launches because each activity reads it from the
        // same application's component.
        val prefs = app.appComponent.preferences
        // Rounds 0 and 1 must ask, and each denial raises the count to 1 and then 2; round 2 finds
        // the count at 2 and must not ask, so that activity records no request.
        repeat(3) { round ->
            val activity = launch()
            val asked = shadowOf(activity).lastRequestedPermission
            if (round < 2) {
                assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked!!.requestedPermissions.single())
                // The answer (denied) is counted by TaggedAdapter kind 16.
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(-1))
                idle()
                // The count is written on Dispatchers.IO.
                val deadline = System.currentTimeMillis() + 2000
                // Polls every 10 ms for up to 2 s, since idling the main looper does not wait for
                // another thread; the assertion after the loop fails if the count never arrives.
                while (prefs.notificationPermissionCount != round + 1 && System.currentTimeMillis() < deadline) Thread.sleep(10)
                assertEquals(round + 1, prefs.notificationPermissionCount)
            } else {
                assertNull(asked)
            }
        }
    }

    @Test
    fun theMainScreenOpenedByTheIntroSkipsTheNotificationRequest() {
        val app = RuntimeEnvironment.getApplication() as Application
        shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        // The pass_intro extra marks the activity as opened from the intro; even with
        // notifications off, no permission request may be recorded.
        val activity = launch(Intent(app, MainActivity::class.java).putExtra("pass_intro", true))
        assertNull(shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun confirmAndConnectionDialogsRunTheirCallbackThenClose() {
        val activity = launch()
        // Counts onConfirm calls across all three dialogs, so its expected value climbs 0, 1, 2
        // only on the confirming buttons.
        var confirmed = 0
        val delete = ConfirmDeleteDialog().also { it.onConfirm = { confirmed++ } }
        delete.show(activity.supportFragmentManager, "delete"); idle()
        // bind wraps the dialog's existing view tree so the test can click views by binding field;
        // Cancel must close the dialog without calling onConfirm.
        DialogConfirmDeleteBinding.bind(delete.requireView()).tvCancel.performClick(); idle()
        assertEquals(0, confirmed)
        assertFalse(delete.isAdded)
        // A new instance is needed because the first one was dismissed and is no longer added.
        val delete2 = ConfirmDeleteDialog().also { it.onConfirm = { confirmed++ } }
        delete2.show(activity.supportFragmentManager, "delete"); idle()
        DialogConfirmDeleteBinding.bind(delete2.requireView()).tvDelete.performClick(); idle()
        assertEquals(1, confirmed)
        assertFalse(delete2.isAdded)

        val guide = ConnectionGuideDialog().also { it.onConfirm = { confirmed++ } }
        guide.show(activity.supportFragmentManager, "guide"); idle()
        // The guide dialog must stay cancelable, so back or an outside touch can close it as well.
        assertTrue(guide.isCancelable)
        // Open settings counts as confirming: the counter goes from 1 to 2 and the dialog closes.
        DialogConnectionGuideBinding.bind(guide.requireView()).tvOpenSetting.performClick(); idle()
        assertEquals(2, confirmed)
        assertFalse(guide.isAdded)
    }

    @Test
    fun homeSettingsOpensTheSettingsScreenWhoseRowsWorkAndBackGoesHome() {
        val activity = launch()
        // A lambda, so each call reads whichever fragment sits in the container at that moment,
        // after the preceding click has been idled.
        val top = { activity.supportFragmentManager.findFragmentById(R.id.main_feature_container) }
        val home = top() as BatchScanFragment
        // The home screen's third link opens MoreMenuFragment, the settings screen this test then
        // works through.
        home.binding.linksBinding.thirdLink.performClick(); idle()
        val more = top() as MoreMenuFragment
        more.binding.tvShare.performClick(); idle()
        // Share is started as a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        more.binding.tvHelp.performClick(); idle()
        assertTrue(top() is HelpFragment)
        // Pops Help synchronously so the later clicks land on the menu again; more still refers to
        // that menu fragment.
        activity.supportFragmentManager.popBackStackImmediate()
        more.binding.tvPolicy.performClick(); idle()
        val policy = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals(Uri.parse(activity.getString(R.string.link_policy)), policy.data)
        more.binding.tvRate.performClick(); idle()
        // single fails if the rate row added no RatingDialog or more than one.
        val rating = activity.supportFragmentManager.fragments.filterIsInstance<RatingDialog>().single()
        // Four stars or more turn the action into "Rate on store"; "Maybe later" closes.
        rating.binding.ratingBar.rating = 5f
        assertEquals(activity.getString(R.string.rating_rating_on_store), rating.binding.tvAction.text.toString())
        rating.binding.tvMaybeLater.performClick(); idle()
        assertFalse(rating.isAdded)
        // Back (after the back interstitial) returns to the scanner.
        activity.onBackPressedDispatcher.onBackPressed(); idle()
        assertTrue(top() is BatchScanFragment)
    }

    @Test
    fun loadingOverlayBlocksBackUntilHidden() {
        val activity = launch()
        // After this the back stack holds two entries, the count asserted while the overlay is up.
        activity.addFragment(MoreMenuFragment()); idle()
        // Shown twice with the same argument; one hideLoadingDialog below is enough to lift the
        // block, so the second show adds nothing that needs its own hide.
        activity.showLoadingDialog(7)
        activity.showLoadingDialog(7)
        // While the overlay is up, Back is swallowed and the stack stays at two.
        activity.viewModel.sendEvent(MainEvent.Back); idle()
        assertEquals(2, activity.supportFragmentManager.backStackEntryCount)
        activity.hideLoadingDialog()
        activity.viewModel.sendEvent(MainEvent.Back); idle()
        // After hiding, the same event pops one entry.
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
    }
}
