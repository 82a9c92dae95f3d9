/*
 * Abstract list adapter for code format filter rows where one row at a time is marked.
 * createBinding inflates item_filter and checks each required child before building
 * ItemFilterBinding. bindItem fills the name and icon, marks the row whose position equals
 * selectedPosition, and attaches a PositionClickListener that holds the holder and this adapter.
 * selectedPosition and pendingCodeId are shared between binds: when selectedPosition is
 * NO_POSITION and pendingCodeId is nonzero, binding a row of that code type takes its position and
 * clears the pending id.
 */
package app.scanhistory

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.adapter.BaseListAdapter
import app.adapter.BindingViewHolder
import app.threading.ExecutorHolder
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.FormatOfCode
import app.binding.ItemFilterBinding
import com.elnetra.featuremain.ui.adapter.PositionClickListener

abstract class BaseCodeFilterAdapter(
    executors: ExecutorHolder, diffCallback: DiffUtil.ItemCallback<FormatOfCode>
) : BaseListAdapter<FormatOfCode>(executors, diffCallback) {

    /**
     * Adapter position of the marked row. It starts at 0, so the first row is marked until this
     * changes. NO_POSITION turns on the pending id match in bindItem.
     */
    var selectedPosition: Int = 0
    /**
     * Code type id waiting to be selected. 0 means none, so a code type whose id is 0 can never be
     * matched this way.
     */
    var pendingCodeId: Long = 0L

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter, parent, false)
        // id always holds the child being looked up, so the exception names the first one missing.
        var id = R.id.cb
        val button = ViewBindings.findChildViewById<AppCompatRadioButton>(view, id)
        if (button != null) {
            id = R.id.img
            val image = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
            if (image != null) {
                id = R.id.layout
                // This child is only checked for presence; the binding does not keep it.
                if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) != null) {
                    id = R.id.tv_qr_name
                    val name = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                    if (name != null) {
                        return ItemFilterBinding(view as RelativeLayout, button, image, name)
                    }
                }
            }
        }
        // Reached when any required child is absent; for example, a missing img reports the
        // resource name of R.id.img.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindItem(binding: ViewBinding, item: FormatOfCode, holder: BindingViewHolder) {
        // Bindings of any other type are left untouched.
        if (binding !is ItemFilterBinding) return
        with(holder.bindingAdapterPosition) {
            // A holder with no adapter position is skipped before any view is filled.
            if (this == RecyclerView.NO_POSITION) return
            binding.run {
                tvQrName.text = item.name
                img.setImageResource(item.icon)
                // A pending code id selects the first bound row of that code type once.
                if (selectedPosition == RecyclerView.NO_POSITION && pendingCodeId != 0L && item.codeType.id == pendingCodeId) {
                    selectedPosition = this@with
                    pendingCodeId = 0L
                }
                // The mark is set only at bind time, so after selectedPosition changes, both the
                // old and the new row must be rebound before they show it.
                cb.isSelected = this@with == selectedPosition
                // Each bind installs a new listener carrying this holder and this adapter.
                root.setOnClickListener(PositionClickListener(3, holder, this@BaseCodeFilterAdapter))
            }
        }
    }

    /**
     * Ids come from the code type, so two items with equal code type ids would share one stable
     * id.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).codeType.id
    }
}
