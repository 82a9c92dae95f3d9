// Stand-in for kotlin-reflect internals: V0_2 = UtilKt (asKPropertyImpl / asKCallableImpl),
// H0_2 = KTypeImpl (b = its Java type computation). Plain Kotlin has no reflect implementation,
// so the lookups find none.
package S9

import java.lang.reflect.Member

class H0_2(@JvmField val b: (() -> java.lang.reflect.Type)?)

class PropertyImpl(@JvmField val k: Lazy<*>)

class CallerHolder(private val member: Member?) {
    fun b(): Member? = member
}

class CallableImpl(private val caller: CallerHolder) {
    fun k(): CallerHolder = caller
}

object V0_2 {
    @JvmStatic fun c(property: kotlin.reflect.KProperty<*>): PropertyImpl? = null
    @JvmStatic fun a(function: kotlin.reflect.KFunction<*>): CallableImpl? = null
}
