// Stand-in for kotlin-reflect's ProtoBuf.TypeTable (R8-renamed internal of kotlin-reflect): presence bits, types, first nullable index.
package ra

class F0_2(
    /** Presence bits; bit 1 = firstNullable is set. */
    @JvmField val b: Int,
    /** The table's types. */
    @JvmField val c: List<u0_2>,
    /** Index of the first nullable type. */
    @JvmField val d: Int
)
