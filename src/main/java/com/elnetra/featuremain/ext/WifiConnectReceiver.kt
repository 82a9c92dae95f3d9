/*
 * Once the system reports a connection to a suggested Wi-Fi network, this receiver shows a toast
 * naming the code's SSID, logs it, and then unregisters itself.
 */
package com.elnetra.featuremain.ext

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.util.Log
import com.elnetra.featuremain.data.ItemCode
import app.barcode.IntentLauncher.showToast

class WifiConnectReceiver(
    private val context: Context,
    private val wifiCode: ItemCode.WifiCode
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == WifiManager.ACTION_WIFI_NETWORK_SUGGESTION_POST_CONNECTION) {
            showToast(this.context, "Connected to ${wifiCode.ssid}")
            Log.d("WiFiConnect", "Connected successfully!")
            // The receiver must have been registered on the constructor's context, because
            // unregisterReceiver throws IllegalArgumentException on a context where it is not
            // registered.
            this.context.unregisterReceiver(this)
        }
    }
}
