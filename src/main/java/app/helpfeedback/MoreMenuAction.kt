/*
 * Dispatches More menu taps: reset form, share text, help and policy events, or an interstitial
 * whose type comes from the current remote config.
 */
package app.helpfeedback

import com.elnetra.base.BaseApp
import com.elnetra.featuremain.R
import com.elnetra.featuremain.ui.MainEvent
import app.barcode.IntentLauncher
import app.config.RemoteConfigRepository
import app.util.InterstitialHelper

class MoreMenuAction(private val fragment: MoreMenuFragment, private val selector: Int) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            // Branches are not in numeric order. 2 opens help, 4 opens the policy, and unlisted
            // selectors post BackAdEvent(true).
            when (selector) {
                0 -> resetForm()
                1 -> IntentLauncher.shareText(requireContext(), getString(R.string.all_share))
                4 -> sendEvent(MainEvent.OpenPolicy)
                2 -> sendEvent(MainEvent.OpenHelp)
                3 -> {
                    // Sets BaseApp.showResumeAd to false before the interstitial is shown.
                    BaseApp.showResumeAd = false
                    InterstitialHelper.show(
                        requireActivity(),
                        "",
                        false,
                        false,
                        (configRepository as RemoteConfigRepository).currentConfig().type
                    )
                }

                else -> viewModel.sendEvent(MainEvent.BackAdEvent(true))
            }
        }
    }
}
