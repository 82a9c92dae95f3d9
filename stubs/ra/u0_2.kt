// Stand-in for kotlin-reflect's ProtoBuf.Type (R8-renamed internal of kotlin-reflect): presence bits and the nullable flag.
package ra

class u0_2(
    /** Presence bits; bit 2 = nullable is set. */
    @JvmField val bits: Int = 0,
    @JvmField val nullable: Boolean = false
) {
    /** A type message has no required fields of its own here, so it is always complete. */
    fun isInitialized(): Boolean = true

    companion object {
        /** newBuilder(prototype): a builder holding the prototype's values. */
        @JvmStatic
        fun l(prototype: u0_2): t0_2 = t0_2().also {
            it.d = prototype.bits
            it.f = prototype.nullable
        }
    }
}
