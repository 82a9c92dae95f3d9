package app.history

import androidx.fragment.app.Fragment
import app.binding.ViewBindingDelegate
import app.dialog.BaseDialog
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.ItemCode
import com.elnetra.featuremain.databinding.DialogListTypeBinding
import types.ListFilter
import java.util.Calendar

/**
 * The history time filter: all time, today, the last 7 or 30 days. A choice hands onConfirm the
 * oldest date to show (0 for all time) with the dialog's favourite flag and list filter, then closes.
 */
class ListTypeDialog : BaseDialog(R.layout.dialog_list_type, 0) {

    private val binding: DialogListTypeBinding by ViewBindingDelegate { fragment: Fragment ->
        DialogListTypeBinding.bind(fragment.requireView())
    }

    /** The filter the list has now (null: none). */
    var timestamp: Long? = null
    var items: List<ItemCode> = emptyList()
    var isFavoriteOnly: Boolean = false
    var filter: ListFilter = ListFilter.ONLY_SCANNED
    var onConfirm: ((Long, Boolean, ListFilter) -> Unit)? = null

    override fun setupViews() {
        binding.tvAll.setOnClickListener { choose(0L) }
        binding.tvToday.setOnClickListener {
            choose(Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis)
        }
        binding.tvLastWeek.setOnClickListener { choose(System.currentTimeMillis() - 7 * DAY) }
        binding.tvLastMonth.setOnClickListener { choose(System.currentTimeMillis() - 30 * DAY) }
    }

    private fun choose(from: Long) {
        onConfirm?.invoke(from, isFavoriteOnly, filter)
        dismiss()
    }

    companion object {
        private const val DAY = 24L * 60 * 60 * 1000
    }
}
