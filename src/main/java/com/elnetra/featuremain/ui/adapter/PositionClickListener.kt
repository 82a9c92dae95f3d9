package com.elnetra.featuremain.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingViewHolder
import app.scanhistory.BaseCodeFilterAdapter

/**
 * A click on a filter row; kind 3 selects the clicked row (the only kind the rows use).
 */
class PositionClickListener(
    val kind: Int,
    val holder: BindingViewHolder,
    val adapter: BaseCodeFilterAdapter
) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val previous = adapter.selectedPosition
        adapter.selectedPosition = position
        if (previous != RecyclerView.NO_POSITION) adapter.notifyItemChanged(previous)
        adapter.notifyItemChanged(position)
    }
}
