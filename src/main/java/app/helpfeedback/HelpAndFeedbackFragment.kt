/*
 * Hosts the feedback form: four reason checkboxes, a text field and a submit button enabled only
 * while a box is checked. Clicks and check changes go through FeedbackClickAction and
 * OptionCheckListener, which call back into this fragment, and feedbackViewModel holds the
 * isSending flag those actions share.
 */
package app.helpfeedback

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePaddingRelative
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.FragmentHelpAndFeedbackBinding
import com.elnetra.featuremain.ui.MainViewModel
import screens.ScreenType
import app.binding.ViewBindingDelegate
import base.BaseFragment
import app.util.setOnClick

abstract class HelpAndFeedbackFragment : BaseFragment<FragmentHelpAndFeedbackBinding>(
    R.layout.fragment_help_and_feedback,
    0
) {
    /**
     * Binds against requireView, so binding works only while the fragment has a view.
     */
    override val binding by ViewBindingDelegate { fragment -> FragmentHelpAndFeedbackBinding.bind(fragment.requireView()) }
    override val viewModel: MainViewModel by activityViewModels()
    /**
     * Fragment-scoped Lazy; callers read value, and the ViewModel keeps isSending across
     * configuration changes.
     */
    val feedbackViewModel = viewModels<FeedbackViewModel>()

    override val screen: ScreenType = ScreenType.FEEDBACK

    override fun setupViews() {
        with(binding) {
            // Sets the button state before any box is toggled.
            updateSubmitState()
            layoutToolbar.ivLeft.setOnClick(FeedbackClickAction(this@HelpAndFeedbackFragment, 0))
            arrayOf(cbNeedMoreInfo, cbTooMuchAds, cbScanNotWork, cbOther).forEach { checkBox ->
                checkBox.setOnCheckedChangeListener(OptionCheckListener(this@HelpAndFeedbackFragment, 0))
            }
            tvSubmit.setOnClick(FeedbackClickAction(this@HelpAndFeedbackFragment, 1))
        }
    }

    fun updateSubmitState() {
        // One checked box enables submit at full opacity; none disables it at half opacity.
        binding.tvSubmit.isEnabled = arrayOf(binding.cbNeedMoreInfo, binding.cbTooMuchAds, binding.cbScanNotWork, binding.cbOther).any { it.isChecked }
        binding.tvSubmit.alpha = if (binding.tvSubmit.isEnabled) 1.0f else 0.5f
    }

    override fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime()
        )
        binding.layoutToolbar.setContentPadding(0, bars.top, 0, 0)
        // Bottom padding includes the IME inset, lifting content above the keyboard, and returning
        // CONSUMED keeps these insets from reaching child views.
        binding.root.updatePaddingRelative(start = bars.left, end = bars.right, bottom = bars.bottom)
        return WindowInsetsCompat.CONSUMED
    }
}
