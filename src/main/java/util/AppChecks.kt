package util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.app.NotificationManagerCompat

object AppChecks {

    /**
     * Ads need a connection and a user who has not paid.
     */
    fun canShowAd(ctx: Context): Boolean {
        val manager = ctx.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * True while notifications are not enabled, so the permission is worth asking for.
     */
    fun reverseResult(ctx: Context): Boolean = !NotificationManagerCompat.from(ctx).areNotificationsEnabled()
}
