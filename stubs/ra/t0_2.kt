// Stand-in for kotlin-reflect's ProtoBuf.Type.Builder (R8-renamed internal of kotlin-reflect).
package ra

class t0_2 {
    /** Presence bits. */
    @JvmField var d: Int = 0

    /** Nullable flag. */
    @JvmField var f: Boolean = false

    /** buildPartial(): a type with the builder's values. */
    fun j(): u0_2 = u0_2(d, f)
}
