/*
 * Checks that the main screen asks for notification permission again after one denied answer but
 * not after a second, using the count that AppPreferences stores. Notifications are switched off
 * on the shadow notification manager before launch so that the screen asks at start. Each round
 * denies the last request and waits for the stored count to move past the round's index. It then
 * asks again and compares the request object the shadow reports.
 */
package com.elnetra.featuremain.ui

import android.Manifest
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Looper
import app.settings.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The count the permission answer stores (NotificationPermissionCounter) is the one the main screen reads before asking.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionCountTest {

    @Test
    fun theMainScreenStopsAskingAfterTwoCountedAnswers() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // answered is 0 and then 1, the number of denials already stored before this round's
        // answer.
        repeat(2) { answered ->
            val request = shadowOf(activity).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
            activity.onRequestPermissionsResult(
                request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)
            )
            shadowOf(Looper.getMainLooper()).idle()
            // The answer is counted on the IO dispatcher.
            val deadline = System.currentTimeMillis() + 2000
            while (AppPreferences(app).notificationPermissionCount == answered && System.currentTimeMillis() < deadline) {
                Thread.sleep(10)
            }
            activity.requestNotificationPermission()
            // After the first denial a new request object must appear; after the second the last
            // request is still the same object, meaning no new request was made.
            if (answered == 0) assertNotSame(request, shadowOf(activity).lastRequestedPermission)
            else assertSame(request, shadowOf(activity).lastRequestedPermission)
        }
    }
}
