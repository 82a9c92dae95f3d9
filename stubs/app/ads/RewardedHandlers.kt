// Stand-in for the base ads module's Google Mobile Ads rewarded / rewarded-interstitial ad handlers
// (the SDK cannot be had; no ad ever loads, so no reward is ever earned).
package app.ads

class RewardedAdHandler {
    var rewardEarned: Boolean = false
    var rewardAmount: Int = 0
}

class RewardedInterstitialAdHandler {
    var rewardEarned: Boolean = false
    var rewardAmount: Int = 0
}
