/*
 * Holds view bindings for the history pager's scanned and created pages and for a code-format
 * filter row. Each binding keeps its views as fields and returns its root from getRoot. Only the
 * created page's binding can build itself from an inflated view: bind looks up each required child
 * by id and fails at once if one is absent.
 */
package app.binding

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.elnetra.featuremain.R

/** Binding of fragment_scan_history (the history pager's scanned page). */
class FragmentScanHistoryBinding(
    private val rootView: RelativeLayout,
    @JvmField val layoutEmpty: LinearLayoutCompat,
    @JvmField val rcvScanHistory: RecyclerView,
    @JvmField val tvScan: AppCompatTextView
) : ViewBinding {
    override fun getRoot(): RelativeLayout = rootView
}

/** Binding of fragment_create_history (the history pager's created page). */
class FragmentCreateHistoryBinding(
    private val rootView: View,
    @JvmField val layoutEmpty: View,
    @JvmField val tvScan: View,
    @JvmField val rcvCreateHistory: RecyclerView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * JvmStatic lets Java callers write FragmentCreateHistoryBinding.bind(view) without going
         * through Companion.
         */
        @JvmStatic
        fun bind(view: View): FragmentCreateHistoryBinding = FragmentCreateHistoryBinding(
            view,
            required(view, R.id.layout_empty),
            required(view, R.id.tvScan),
            required(view, R.id.rcvCreateHistory)
        )

        /**
         * Finds the child with this id and returns it as the type the caller expects. A missing id
         * throws NullPointerException with the resource's full name, so a layout without tvScan
         * fails inside bind, not at first use.
         */
        private fun <T : View> required(view: View, id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}

/** Binding of item_filter (a code-format row with its radio marker). */
class ItemFilterBinding(
    private val rootView: RelativeLayout,
    @JvmField val cb: AppCompatRadioButton,
    @JvmField val img: AppCompatImageView,
    @JvmField val tvQrName: AppCompatTextView
) : ViewBinding {
    override fun getRoot(): RelativeLayout = rootView
}
