// Stand-ins for the Pangle SDK's rewarded listener and reward item (cannot be had).
package com.bytedance.sdk.openadsdk.api.reward

import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener

class PAGRewardItem(val rewardAmount: Int, val rewardName: String)

interface PAGRewardedAdInteractionListener : PAGAdInteractionListener {
    fun onUserEarnedReward(item: PAGRewardItem)
    fun onUserEarnedRewardFail(code: Int, message: String)
}
