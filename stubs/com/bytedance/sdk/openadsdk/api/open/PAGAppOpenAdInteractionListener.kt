// Stand-in for the Pangle SDK's app-open listener (cannot be had).
package com.bytedance.sdk.openadsdk.api.open

import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener

interface PAGAppOpenAdInteractionListener : PAGAdInteractionListener
