package rating

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.ViewBindingDelegate
import app.dialog.DialogClickListener
import app.settings.AppPreferences
import com.elnetra.base.BaseApp
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.DialogRatingBinding

/**
 * The rate-the-app dialog. Its action button's text is its state (DialogClickListener kind 6):
 * "Rate" for up to three stars, "Rate on store" for four or five; after "Rate" it thanks the user
 * and the button reads "OK". "Maybe later" closes it through onClose.
 */
class RatingDialog : DialogFragment(R.layout.dialog_rating) {

    val binding: DialogRatingBinding by ViewBindingDelegate { fragment -> DialogRatingBinding.bind(fragment.requireView()) }

    val appPreferences: AppPreferences get() = (requireContext().applicationContext as BaseApp).appComponent.preferences

    var onClose: () -> Unit = {}

    var onRateOnStore: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            binding.tvAction.setText(if (rating >= 4f) R.string.rating_rating_on_store else R.string.rating_rating_action)
        }
        binding.tvMaybeLater.setOnClickListener { onClose() }
        binding.tvAction.setOnClickListener(DialogClickListener(this, 6))
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
