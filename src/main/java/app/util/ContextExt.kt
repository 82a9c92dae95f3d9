package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View

/** The language the app's resources are shown in, e.g. "en". */
fun Context.currentLanguage(): String = resources.configuration.locales[0].language

/** True while the active network reaches the internet. */
fun Context.isNetworkConnected(): Boolean {
    val manager = getSystemService(ConnectivityManager::class.java) ?: return false
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

fun View.setOnClick(action: () -> Unit) {
    setOnClickListener { action() }
}
