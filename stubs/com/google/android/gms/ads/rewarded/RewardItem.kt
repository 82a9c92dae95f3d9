// Stand-in for Google Mobile Ads' RewardItem (the SDK cannot be had).
package com.google.android.gms.ads.rewarded

interface RewardItem {
    val amount: Int
    val type: String
}
