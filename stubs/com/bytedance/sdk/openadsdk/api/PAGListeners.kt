// Stand-ins for the Pangle SDK's ad listeners (cannot be had; no ad loads, so none is ever called).
package com.bytedance.sdk.openadsdk.api

interface PAGAdInteractionListener {
    fun onAdShowed()
    fun onAdClicked()
    fun onAdDismissed()
}
