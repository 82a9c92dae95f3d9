/*
 * Updates the intro footer on each page change. The first block sets the main button's label. The
 * banner block then sets the visibility of the banner, the step-3 button and the main button, so
 * its choice for the main button wins.
 */
package app.intro

import androidx.viewpager2.widget.ViewPager2
import app.extensions.hide
import app.extensions.show
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.intro.IntroActivity

class IntroPageChangeListener(
    private val activity: IntroActivity,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Page 1 reads next, and page 0 reads next only with showNextOnFirstPage. Position 2 and
        // any later one read get started.
        when (position) {
            1 -> {
                activity.binding.ivStepFinish.show()
                activity.binding.ivStepFinish.setText(R.string.all_next)
            }

            0 ->
                if (activity.appConfig.remoteConfig().showNextOnFirstPage) {
                    activity.binding.ivStepFinish.show()
                    activity.binding.ivStepFinish.setText(R.string.all_next)
                } else {
                    activity.binding.ivStepFinish.hide()
                }

            else -> {
                activity.binding.ivStepFinish.show()
                activity.binding.ivStepFinish.setText(R.string.all_get_started)
            }
        }
        if (position == 2) {
            // Swiping is enabled on reaching page 2 and is never disabled here.
            activity.binding.viewPager.setUserInputEnabled(true)
        }
        // For example, with showBanner on, page 2 shows the banner and the step-3 button and hides
        // the main one. With it off, the banner shows on every page.
        if (activity.appConfig.remoteConfig().showBanner) {
            if (position == 2) {
                activity.binding.layoutBannerNative.show()
                activity.binding.ivStepFinishStep3.show()
                activity.binding.ivStepFinish.hide()
            } else {
                activity.binding.ivStepFinishStep3.hide()
                activity.binding.layoutBannerNative.hide()
                activity.binding.ivStepFinish.show()
            }
        } else {
            activity.binding.layoutBannerNative.show()
            activity.binding.ivStepFinishStep3.hide()
            activity.binding.ivStepFinish.show()
        }
    }
}
