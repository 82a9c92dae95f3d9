// Stand-in for kotlin-reflect's internal type model: m0_2 = TypeSubstitution, B_2 =
// IndexedParametersSubstitution, k0_2 = TypeProjection, l0_2 = TypeProjectionImpl, H_2 =
// LazyWrappedType, w0_2 = Variance. Only the members MiscUtilsKt uses.
package Na

open class m0_2

class B_2(
    @JvmField val b: Array<Y9.g0_2>,
    @JvmField val c: Array<k0_2>,
    @JvmField val approximateCapturedTypes: Boolean
) : m0_2()

enum class w0_2 { INVARIANT, IN_VARIANCE, OUT_VARIANCE }

interface k0_2 {
    /** The projection kind. */
    fun a(): w0_2
    /** The projected type. */
    fun b(): Any
    /** Whether it is a star projection. */
    fun c(): Boolean
}

class l0_2(private val type: Any) : k0_2 {
    override fun a(): w0_2 = w0_2.INVARIANT
    override fun b(): Any = type
    override fun c(): Boolean = false
}

/** A type computed on first use. */
class H_2(storageManager: Ma.p_2, computation: () -> Any) {
    val type: Any by lazy(computation)
}
