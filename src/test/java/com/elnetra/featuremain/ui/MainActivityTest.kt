package com.elnetra.featuremain.ui

import android.os.Looper
import android.view.View
import app.dialog.ExitAppDialog
import app.home.BatchScanFragment
import com.elnetra.featuremain.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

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

    @Test
    fun backOnTheScanScreenAsksBeforeLeaving() {
        val activity = launch()
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.findFragmentById(R.id.main_feature_container)!!
        assertNotNull(home.childFragmentManager.findFragmentByTag(ExitAppDialog::class.java.name))
        assertTrue(!activity.isFinishing)
    }
}
