package intpref

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * An Int kept in SharedPreferences under the key the key function gives for the property.
 */
class IntPreference(
    private val preferences: SharedPreferences,
    private val key: (KProperty<*>) -> String,
    private val defaultValue: Int
) : ReadWriteProperty<Any, Int> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Int =
        preferences.getInt(key(property), defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
        preferences.edit().putInt(key(property), value).apply()
    }
}
