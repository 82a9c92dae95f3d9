package app.settings

import propertyrefs.PropertyGetterReference as A_2
import kotlin.reflect.KProperty

/**
 * Same body as NameFieldGetter: returns the passed property's name.
 */
object NameFieldReference : A_2(
    KProperty::class.java, "name", "getName()Ljava/lang/String;"
) {
    override fun get(obj: Any) = (obj as KProperty<*>).name
}
