/*
 * Two collectors for the intro screen's ad flows: one puts each ad event into the bottom banner
 * slot, the other shows each pass-intro resource as an interstitial.
 */
package app.intro

import app.ads.AdEvent
import app.ads.BackUiResource
import app.base.FeatureActivityCallback
import app.extensions.hide
import com.elnetra.featurefirst.intro.IntroActivity
import kotlinx.coroutines.flow.FlowCollector

class IntroEventCollector(private val activity: IntroActivity) : FlowCollector<AdEvent>{
    override suspend fun emit(value: AdEvent) {
        activity.loadBannerAd(activity.binding.layoutBannerNative, value, tag = "intro_bottom")
        // When banners are enabled, a banner loaded on page 0 or 1 is hidden again; the page
        // listener shows the slot on page 2.
        if(activity.appConfig.remoteConfig().showBanner && activity.binding.viewPager.currentItem < 2){
            activity.binding.layoutBannerNative.hide()
        }
    }
}

class IntroPassFlowCollector(private val activity: IntroActivity) : FlowCollector<BackUiResource> {
    override suspend fun emit(value: BackUiResource) {
        activity.showInterstitialAd(value, "pass_intro", FeatureActivityCallback(activity, 2))
    }
}
