// Stand-in for kotlin-reflect's internal resolve scopes (not public API): r_2 = ResolutionScope,
// p_2 = MemberScope, o_2 = MemberScope.Empty, g_2 = DescriptorKindFilter, n_2 = MemberScope's
// ALL_NAME_FILTER. Only the members MiscUtilsKt uses.
package Ga

interface p_2

interface r_2 {
    fun g(kindFilter: g_2, nameFilter: Any): Collection<*>
}

class g_2 {
    companion object {
        @JvmField val l = g_2()
    }
}

object n_2 {
    @JvmField val b: (Any?) -> Boolean = { true }
}

object o_2 {
    @JvmField val b: p_2 = object : p_2 {}
}
