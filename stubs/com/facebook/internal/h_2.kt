// Stand-in for the Facebook SDK's FeatureManager.Callback (R8-renamed; the SDK cannot be had).
package com.facebook.internal

interface h_2 {
    fun d(enabled: Boolean)
}
