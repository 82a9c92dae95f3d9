package longpref

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A Long kept in SharedPreferences under the key the key function gives for the property.
 */
class LongPreference(
    private val preferences: SharedPreferences,
    private val key: (KProperty<*>) -> String,
    private val defaultValue: Long
) : ReadWriteProperty<Any, Long> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Long =
        preferences.getLong(key(property), defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
        preferences.edit().putLong(key(property), value).apply()
    }
}
