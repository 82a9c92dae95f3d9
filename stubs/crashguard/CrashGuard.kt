// Stand-in for the Facebook SDK's CrashShieldHandler (the SDK cannot be had): remembers the objects whose code threw,
// and reports them as crashing from then on.
package crashguard

import java.util.Collections
import java.util.WeakHashMap

object CrashGuard {
    private val crashing: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun isObjectCrashing(o: Any): Boolean = synchronized(crashing) { o in crashing }

    @JvmStatic
    fun isCrashing(o: Any): Boolean = isObjectCrashing(o)

    @JvmStatic
    fun handleThrowable(o: Any, e: Throwable) {
        synchronized(crashing) { crashing.add(o) }
    }
}
