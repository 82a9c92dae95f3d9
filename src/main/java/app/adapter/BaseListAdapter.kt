package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import app.threading.ExecutorHolder

/**
 * A list adapter whose rows are bindings: lists are diffed on the app's io executor, subclasses
 * make a row's binding and fill it.
 */
abstract class BaseListAdapter<T : Any>(executors: ExecutorHolder, diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, BindingViewHolder>(
        AsyncDifferConfig.Builder(diffCallback).setBackgroundThreadExecutor(executors.ioExecutor).build()
    ) {

    abstract fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding

    abstract fun bindItem(binding: ViewBinding, item: T, holder: BindingViewHolder)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(createBinding(parent, viewType))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        bindItem(holder.binding, getItem(position), holder)
    }

    public override fun getItem(position: Int): T = super.getItem(position)
}
