package app.settings

import propertyrefs.PropertyGetterReference as A_2
import kotlin.reflect.KProperty

/**
 * get casts to KProperty. Any other argument throws ClassCastException.
 */
object NameFieldGetter : A_2(
    KProperty::class.java, "name", "getName()Ljava/lang/String;"
) {
    override fun get(obj: Any) = (obj as KProperty<*>).name
}
