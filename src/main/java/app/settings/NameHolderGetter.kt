/*
 * AppPreferences passes it where a PreferenceKey goes; get returns a KProperty's name.
 */
package app.settings

import propertyrefs.PropertyGetterReference
import kotlin.reflect.KProperty

object NameHolderGetter : PropertyGetterReference(
    KProperty::class.java, "name", "getName()Ljava/lang/String;"
) {
    override fun get(obj: Any) = (obj as KProperty<*>).name
}
