package app.delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property that must be set before it is read (reading it first throws). */
class ObservableDelegate<T : Any> : ReadWriteProperty<Any?, T> {
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        checkNotNull(value) { "Property ${property.name} read before it was set" }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
