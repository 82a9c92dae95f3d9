/*
 * Its get casts the given object to KProperty and returns that property's name.
 */
package app.settings

import propertyrefs.PropertyGetterReference
import kotlin.reflect.KProperty

object NameFieldReference : PropertyGetterReference(
    KProperty::class.java, "name", "getName()Ljava/lang/String;"
) {
    override fun get(obj: Any) = (obj as KProperty<*>).name
}
