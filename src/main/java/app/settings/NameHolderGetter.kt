package app.settings

import propertyrefs.PropertyGetterReference as A_2
import kotlin.reflect.KProperty

/**
 * Passed as the name source for listBarcodeUnknown. get returns the property's name.
 */
object NameHolderGetter : A_2(
    KProperty::class.java, "name", "getName()Ljava/lang/String;"
) {
    override fun get(obj: Any) = (obj as KProperty<*>).name
}
