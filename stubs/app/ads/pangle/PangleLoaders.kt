// Stand-ins for the Google Pangle adapter's PangleAppOpenAd and PangleRewardedAd (not served): their callbacks,
// never set since no ad loads.
package app.ads.pangle

import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback

class AppOpenAdLoader(val adCallback: MediationAppOpenAdCallback?)

class RewardedAdLoader(val adCallback: MediationRewardedAdCallback?)
