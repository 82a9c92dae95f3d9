// Stand-in for the Google Pangle adapter's PangleInterstitialAd (not served): its callback, never set since no ad loads.
package app.mediation;

import com.google.android.gms.ads.mediation.MediationAdCallback;

public class PangleInterstitial {
    public MediationAdCallback adCallback;
}
