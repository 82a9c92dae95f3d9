// Stand-in for kotlin-reflect's internal KotlinClassFinder (L1.v_2) and its lookup result.
package L1

interface v_2 {
    fun g(classId: wa.d_2, jvmMetadataVersion: va.h_2): u_2?
}

/** The finder's result: the binary class found. */
class u_2(@JvmField val a: metadata.model.C_2)
