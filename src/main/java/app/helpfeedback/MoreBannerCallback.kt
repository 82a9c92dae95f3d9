/*
 * Selector 1 shows a native banner for an AdEvent, selector 0 casts its value to Int and goes
 * home, and others show an interstitial with a selector-0 instance as callback.
 */
package app.helpfeedback

import app.ads.AdEvent
import app.ads.BackUiResource

class MoreBannerCallback(private val fragment: MoreMenuFragment, private val selector: Int) : (Any) -> Unit {

    override fun invoke(value: Any) {
        with(fragment) {
            when (selector) {
                1 -> showBannerNative(binding.layoutBannerNative, value as AdEvent, "setting_bottom")

                0 -> {
                    value as Int
                    viewModel.backToHome()
                }

                else -> {
                    showInterstitial(value as BackUiResource, "back_setting_to_home", MoreBannerCallback(this, 0))
                }
            }
        }
    }
}
