// Stand-in for kotlin-reflect internals: I_2 = the callable helpers (q = arity of a Caller,
// k = computeJavaType).
package P9

import java.lang.reflect.Type
import kotlin.reflect.KType

object I_2 {
    @JvmStatic fun q(caller: T9.g_2<*>): Int = caller.parameterTypes.size

    @JvmStatic fun k(type: KType, forceWrapper: Boolean): Type =
        (type.classifier as? kotlin.reflect.KClass<*>)?.java ?: Any::class.java
}
