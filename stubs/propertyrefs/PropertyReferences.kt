// Stands in for Kotlin's compiled property-reference support, which AppPreferences and the
// app.settings name getters were written against under shrunk names: kotlin.jvm.internal.Reflection
// with its private factory field (I_2.a) and the factory's property1 (e), and
// kotlin.jvm.internal.PropertyReference1Impl (v_2, and A_2 for the getter objects). The kotlin
// package can't be declared and Reflection.factory is private, so those imports point here. The
// KProperty handed out is Kotlin's own; the preference delegates read only its name.
package propertyrefs

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty1

/**
 * Kotlin's reflection entry point (kotlin.jvm.internal.Reflection): `a` is its factory.
 */
object KotlinReflection {
    @JvmField
    val a: Factory = Factory

    object Factory {
        /** ReflectionFactory.property1: the KProperty for a reference. */
        fun e(reference: PropertyReference1Impl): KProperty1<*, *> = Reflection.property1(reference)
    }
}

/**
 * A reference to the property `name` of `owner` with JVM getter `signature` (PropertyReference1Impl).
 */
open class OwnedPropertyReference(owner: Class<*>, name: String, signature: String) :
    PropertyReference1Impl(owner, name, signature, 0)

/**
 * A property reference used as a function value, as `KProperty<*>::name` compiles: the subclass
 * gives get(receiver), and calling it gives that result as text.
 */
abstract class PropertyGetterReference(
    val owner: Class<*>,
    val name: String,
    val signature: String
) : (KProperty<*>) -> String {
    abstract fun get(obj: Any): Any?

    override fun invoke(property: KProperty<*>): String = get(property) as String
}

/**
 * Builds the KProperty for one property of `owner` through the given factory.
 */
object PropertyReferences {
    fun create(
        owner: Class<*>,
        name: String,
        signature: String,
        factory: KotlinReflection.Factory
    ): KProperty<*> = factory.e(OwnedPropertyReference(owner, name, signature))
}
