package app.settings

import propertyrefs.PropertyGetterReference as A_2
import kotlin.reflect.KProperty

/**
 * Returns the passed KProperty's name. Other argument types throw ClassCastException.
 */
object NameValueGetter : A_2(
    KProperty::class.java, "name", "getName()Ljava/lang/String;"
) {
    override fun get(obj: Any) = (obj as KProperty<*>).name
}
