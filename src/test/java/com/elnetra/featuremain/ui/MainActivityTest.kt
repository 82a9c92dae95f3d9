/*
 * Launches the main screen under Robolectric and checks its start-up, its back handling and its
 * restart event. At start the fragment manager holds one back-stack entry named after
 * BatchScanFragment, which also sits in the main container with its three shortcut views visible.
 * Back on that screen does not finish the activity. Instead it opens ExitAppDialog in the home
 * fragment's child fragment manager, with the view model's isProcessing flag set. Cancel clears
 * the flag and removes the dialog, while Exit finishes the activity.
 */
package com.elnetra.featuremain.ui

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import app.dialog.ExitAppDialog
import app.home.BatchScanFragment
import com.elnetra.featuremain.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Builds, starts and resumes the activity, then idles the main looper so that fragment
     * transactions posted during creation have been applied before the tests look.
     */
    private fun launch(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun startShowsTheScanScreenWithItsToolbar() {
        val activity = launch()
        val fm = activity.supportFragmentManager
        assertEquals(1, fm.backStackEntryCount)
        assertEquals(BatchScanFragment::class.java.name, fm.getBackStackEntryAt(0).name)
        val home = fm.findFragmentById(R.id.main_feature_container)
        assertTrue(home is BatchScanFragment)
        for (id in listOf(R.id.tvCreate, R.id.tvHistory, R.id.tvSettings)) {
            assertEquals(View.VISIBLE, home!!.requireView().findViewById<View>(id)!!.visibility)
        }
    }

    /**
     * The cast fails the test if back did not add a dialog under its class-name tag in the home
     * fragment's child manager.
     */
    private fun openExitDialog(activity: MainActivity): ExitAppDialog {
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.findFragmentById(R.id.main_feature_container)!!
        return home.childFragmentManager.findFragmentByTag(ExitAppDialog::class.java.name) as ExitAppDialog
    }

    @Test
    fun backOnTheScanScreenAsksBeforeLeaving() {
        val activity = launch()
        val dialog = openExitDialog(activity)
        assertTrue(activity.viewModel.isProcessing)
        assertTrue(!activity.isFinishing)
        // Cancel closes the dialog and scanning goes on; Exit closes the app.
        dialog.binding.tvCancel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!activity.viewModel.isProcessing)
        assertTrue(!dialog.isAdded)
        openExitDialog(activity).binding.tvExit.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun oneBackKeyPressCancelsTheExitDialogOnce() {
        val dialog = openExitDialog(launch())
        // Wraps the dialog's own cancel callback to count calls while keeping its behaviour; a
        // back press arrives as a down and an up event, and the count must be 1, not 2.
        val cancel = dialog.onCancel!!
        var cancels = 0
        dialog.onCancel = { cancels++; cancel() }
        dialog.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertEquals(1, cancels)
    }

    @Test
    fun restartStartsTheMainScreenAgain() {
        val activity = launch()
        // Idling lets the event reach the activity before the started intent is read.
        activity.viewModel.sendEvent(MainEvent.Restart)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
