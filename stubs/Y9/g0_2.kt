// Stand-in for kotlin-reflect's internal TypeParameterDescriptor (A() = getVariance).
package Y9

interface g0_2 {
    fun A(): Na.w0_2
}
