/*
 * Reaches the rating dialog the way a user would: it launches MainActivity, taps through the home
 * links and the more menu, then sets a star count and taps the action button. Three cases are
 * covered: a low rating thanks the user before a second tap closes the dialog, a high rating while
 * online opens the store page, and a high rating while offline closes the dialog with nothing
 * recorded. Each step is followed by idle, so posted fragment transactions and clicks finish
 * before the asserts.
 */
package app.dialog

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import app.helpfeedback.MoreMenuFragment
import app.home.BatchScanFragment
import com.elnetra.base.BaseApp
import com.elnetra.featuremain.R
import com.elnetra.featuremain.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import rating.RatingDialog

/** The rating dialog's action button (DialogClickListener kind 6): its text is the dialog's state. */
@RunWith(RobolectricTestRunner::class)
class RatingActionTest {

    /**
     * Runs every task queued on the main looper; without it, the fragment changes started by a
     * click are not yet applied.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openRating(): Pair<MainActivity, RatingDialog> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        (activity.supportFragmentManager.findFragmentById(R.id.main_feature_container) as BatchScanFragment)
            .binding.linksBinding.thirdLink.performClick(); idle()
        (activity.supportFragmentManager.findFragmentById(R.id.main_feature_container) as MoreMenuFragment)
            .binding.tvRate.performClick(); idle()
        // single fails the test if no rating dialog, or more than one, was shown.
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<RatingDialog>().single()
    }

    @Test
    fun rateThanksTheUserThenOkCloses() {
        val (activity, rating) = openRating()
        // Two stars is under the four-star line, so the button keeps the plain rate action.
        rating.binding.ratingBar.rating = 2f
        rating.binding.tvAction.performClick(); idle()
        assertEquals(activity.getString(R.string.all_ok), rating.binding.tvAction.text.toString())
        assertEquals(activity.getString(R.string.rating_thank_you_for_your_feedback), rating.binding.tvTitle.text.toString())
        assertEquals(View.GONE, rating.binding.ratingBar.visibility)
        assertTrue((activity.application as BaseApp).appComponent.preferences.hasRated)
        // A second tap, on the button that now reads OK, dismisses the dialog.
        rating.binding.tvAction.performClick(); idle()
        assertFalse(rating.isAdded)
    }

    @Test
    fun rateOnStoreOnlineOpensTheAppsStorePage() {
        val (activity, rating) = openRating()
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Gives the active network the internet capability, so the device reads as online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        rating.binding.ratingBar.rating = 5f
        rating.binding.tvAction.performClick(); idle()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store page is addressed by this app's own package name.
        assertEquals(Uri.parse("market://details?id=${activity.packageName}"), store.data)
        assertTrue((activity.application as BaseApp).appComponent.preferences.hasRated)
        assertFalse(rating.isAdded)
    }

    @Test
    fun rateOnStoreOfflineClosesWithoutRatingOrStoreCallback() {
        val (activity, rating) = openRating()
        var storeOpened = false
        rating.onRateOnStore = { storeOpened = true }
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        // No active network and no network info make the device read as offline.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        rating.binding.ratingBar.rating = 5f
        rating.binding.tvAction.performClick(); idle()
        assertFalse(storeOpened)
        assertFalse((activity.application as BaseApp).appComponent.preferences.hasRated)
        assertFalse(rating.isAdded)
    }
}
