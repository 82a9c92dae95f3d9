package screen

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment argument kept in the fragment's arguments under the property's name, so it survives
 * re-creation. Reading an argument that was never set throws.
 */
class ArgumentDelegate<T> : ReadWriteProperty<Fragment, T> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val args = thisRef.arguments
        check(args != null && args.containsKey(property.name)) { "Missing argument ${property.name}" }
        return args.get(property.name) as T
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val args = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        args.putAll(androidx.core.os.bundleOf(property.name to value))
    }
}
