// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (the SDK cannot be had).
package com.google.android.gms.ads

import com.google.android.gms.ads.rewarded.RewardItem

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: RewardItem)
}
