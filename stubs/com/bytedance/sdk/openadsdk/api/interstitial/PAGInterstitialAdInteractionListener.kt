// Stand-in for the Pangle SDK's interstitial listener (cannot be had).
package com.bytedance.sdk.openadsdk.api.interstitial

import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener

interface PAGInterstitialAdInteractionListener : PAGAdInteractionListener
