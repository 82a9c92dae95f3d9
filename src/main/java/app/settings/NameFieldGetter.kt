/*
 * Returns a KProperty's name from get, casting its argument to KProperty first.
 */
package app.settings

import propertyrefs.PropertyGetterReference
import kotlin.reflect.KProperty

object NameFieldGetter : PropertyGetterReference(
    KProperty::class.java, "name", "getName()Ljava/lang/String;"
) {
    override fun get(obj: Any) = (obj as KProperty<*>).name
}
