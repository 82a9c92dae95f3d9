package app.binding

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding, made by [factory] from the fragment on first use after the view is
 * created and dropped when the view is destroyed.
 */
class ViewBindingDelegate<T : ViewBinding>(private val factory: (Fragment) -> T) : ReadOnlyProperty<Fragment, T> {
    private var value: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        value?.let { return it }
        val owner = thisRef.viewLifecycleOwner
        val binding = factory(thisRef)
        value = binding
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                value = null
            }
        })
        return binding
    }
}
