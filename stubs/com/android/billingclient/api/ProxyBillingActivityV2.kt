// Stand-in for Play Billing's ProxyBillingActivityV2 (billing is not served): y is its R8-renamed result receiver.
package com.android.billingclient.api

import android.app.Activity
import android.os.ResultReceiver

open class ProxyBillingActivityV2 : Activity() {
    @JvmField
    var y: ResultReceiver? = null
}
