package stringpref

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A String kept in SharedPreferences under the key the key function gives for the property.
 */
class StringPreference(
    private val preferences: SharedPreferences,
    private val key: (KProperty<*>) -> String,
    private val defaultValue: String
) : ReadWriteProperty<Any, String> {
    override fun getValue(thisRef: Any, property: KProperty<*>): String =
        preferences.getString(key(property), defaultValue) ?: defaultValue

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
        preferences.edit().putString(key(property), value).apply()
    }
}
