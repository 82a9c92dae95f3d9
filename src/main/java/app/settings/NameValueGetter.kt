/*
 * Returns the name of the KProperty passed to get; other objects throw ClassCastException.
 */
package app.settings

import propertyrefs.PropertyGetterReference
import kotlin.reflect.KProperty

object NameValueGetter : PropertyGetterReference(
    KProperty::class.java, "name", "getName()Ljava/lang/String;"
) {
    override fun get(obj: Any) = (obj as KProperty<*>).name
}
