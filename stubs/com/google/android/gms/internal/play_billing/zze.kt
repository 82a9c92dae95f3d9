// Stand-in for Play Billing's internal helper (billing is not served): zzf reads the billing response code from a
// result intent (6, ERROR, without one); zzl logs a warning.
package com.google.android.gms.internal.play_billing

import android.content.Intent
import android.util.Log

object zze {
    class BillingResult(@JvmField val a: Int)

    @JvmStatic
    fun zzf(intent: Intent?, tag: String): BillingResult {
        if (intent == null) {
            Log.w(tag, "Got null intent!")
            return BillingResult(6)
        }
        return BillingResult(intent.extras?.getInt("RESPONSE_CODE", 6) ?: 6)
    }

    @JvmStatic
    fun zzl(tag: String, message: String) {
        Log.w(tag, message)
    }
}
