package com.elnetra.featuremain.ui.adapter

import android.annotation.SuppressLint
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.threading.ExecutorHolder
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.ItemCode
import com.elnetra.featuremain.databinding.ItemCodeHistoryBinding

/**
 * The history rows: value, date and a favourite star; a long click starts selection, then clicks
 * select. Lists are diffed on the app's io executor. The list pages name the four callbacks two
 * ways (onClick/onRename/onItemSelected/onItemUnselected, inSelectMode): the same slots.
 */
class ItemCodeAdapter(executors: ExecutorHolder) : ListAdapter<ItemCode, ItemCodeAdapter.Holder>(
    AsyncDifferConfig.Builder(DIFF).setBackgroundThreadExecutor(executors.ioExecutor).build()
) {
    /** Every row click, with its code; the page decides what it means outside selection. */
    var onSelectionCleared: ((Any?) -> Unit)? = null
    /** A row click outside selection mode: open the code. */
    var onItemClick: ((ItemCode) -> Unit)? = null
    /** The selected codes, after each change of the selection. */
    var onFilesSelected: ((List<ItemCode>) -> Unit)? = null
    /** The star was toggled on this code: store it. */
    var onItemAction: ((ItemCode) -> Unit)? = null

    var onClick by ::onSelectionCleared
    var onRename by ::onItemClick
    var onItemSelected by ::onFilesSelected
    var onItemUnselected by ::onItemAction

    private val selected = LinkedHashSet<String>()

    /** Leaving selection mode clears the selection, and reports it empty. */
    @set:SuppressLint("NotifyDataSetChanged")
    var selectionMode: Boolean = false
        set(value) {
            field = value
            if (!value) {
                selected.clear()
                onFilesSelected?.invoke(emptyList())
            }
            notifyDataSetChanged()
        }

    var inSelectMode by ::selectionMode

    fun selectedItems(): List<ItemCode> = currentList.filter { it.rawValue in selected }

    override fun getItemId(position: Int): Long = getItem(position).rawValue.hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemCodeHistoryBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_code_history, parent, false)
        ))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        binding.tvValue.text = item.rawValue
        binding.tvDate.text = DateFormat.format("dd/MM/yyyy HH:mm", item.date)
        binding.ivStar.setImageResource(if (item.isFavorite) R.drawable.ic_star_on else R.drawable.ic_star)
        binding.cbSelect.visibility = if (selectionMode) View.VISIBLE else View.GONE
        binding.cbSelect.isChecked = item.rawValue in selected
        binding.root.setOnClickListener {
            onSelectionCleared?.invoke(item)
            if (selectionMode) toggle(holder, item) else onItemClick?.invoke(item)
        }
        binding.root.setOnLongClickListener {
            if (!selectionMode) selectionMode = true
            toggle(holder, item)
            true
        }
        binding.ivStar.setOnClickListener {
            // processItemCode flips isFavorite before its first suspension, so the row redraws flipped.
            onItemAction?.invoke(item)
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    private fun toggle(holder: Holder, item: ItemCode) {
        if (!selected.remove(item.rawValue)) selected.add(item.rawValue)
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) notifyItemChanged(position)
        onFilesSelected?.invoke(selectedItems())
    }

    class Holder(val binding: ItemCodeHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<ItemCode>() {
            override fun areItemsTheSame(oldItem: ItemCode, newItem: ItemCode) = oldItem.rawValue == newItem.rawValue

            override fun areContentsTheSame(oldItem: ItemCode, newItem: ItemCode) =
                oldItem.isFavorite == newItem.isFavorite && oldItem.date == newItem.date
        }
    }
}
