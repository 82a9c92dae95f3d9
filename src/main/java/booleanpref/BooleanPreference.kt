package booleanpref

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A Boolean kept in SharedPreferences under the key the key function gives for the property.
 */
class BooleanPreference(
    private val preferences: SharedPreferences,
    private val key: (KProperty<*>) -> String,
    private val defaultValue: Boolean
) : ReadWriteProperty<Any, Boolean> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean =
        preferences.getBoolean(key(property), defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        preferences.edit().putBoolean(key(property), value).apply()
    }
}
