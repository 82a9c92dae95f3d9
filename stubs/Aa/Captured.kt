// Stand-in for kotlin-reflect's internal captured types: e_2 = wrapWithCapturingSubstitution,
// d_2 = the lazy-type lambda, a_2 = CapturedType.
package Aa

class e_2(@JvmField val substitution: Na.m0_2) : Na.m0_2()

class d_2(private val projection: Na.k0_2, private val kind: Int) : () -> Any {
    override fun invoke(): Any = projection.b()
}

class a_2(@JvmField val typeProjection: Na.k0_2)
