package app.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A row holder that keeps the row's binding.
 */
class BindingViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
