// Stand-in for kotlin-reflect internals: I_2 = the callable helpers (q = arity of a Caller,
// k = computeJavaType). v_2, g_2 and w_2 are Kotlin's public KProperty, KFunction and KType.
package P9

import java.lang.reflect.Type

typealias v_2<V> = kotlin.reflect.KProperty<V>
typealias g_2<R> = kotlin.reflect.KFunction<R>
typealias w_2 = kotlin.reflect.KType

object I_2 {
    @JvmStatic fun q(caller: T9.g_2<*>): Int = caller.parameterTypes.size

    @JvmStatic fun k(type: w_2, forceWrapper: Boolean): Type =
        (type.classifier as? kotlin.reflect.KClass<*>)?.java ?: Any::class.java
}
