/*
 * Holds u0_2 entries looked up by position, given directly or taken from an F0_2. When bit 0 of
 * its b is set, each entry at index d or later is rebuilt through u0_2.l with bit 1 of the
 * builder's d set and f true. Entries before d are kept unchanged.
 */
package app.types

import ra.F0_2
import ra.t0_2
import ra.u0_2
import kotlin.UninitializedPropertyAccessException as UninitializedMessageException

class TypeList {
    val types: List<u0_2>

    constructor(types: List<u0_2>) {
        this.types = types
    }

    constructor(typeTable: F0_2) {
        var types: List<u0_2> = typeTable.c
        // With b = 3, d = 2 and four entries, only indices 2 and 3 are rebuilt.
        if ((typeTable.b and 1) == 1) {
            val firstNullable = typeTable.d
            types = types.mapIndexed { i, type ->
                if (i >= firstNullable) {
                    // Rebuild the type with the nullable flag set
                    val builder: t0_2 = u0_2.l(type)
                    builder.d = builder.d or 2
                    builder.f = true
                    val nullableType: u0_2 = builder.j()
                    if (!nullableType.isInitialized()) {
                        // A rebuilt entry that is not initialized aborts the constructor.
                        throw UninitializedMessageException()
                    }
                    nullableType
                } else {
                    type
                }
            }
        }
        this.types = types
    }

    /**
     * No bounds check beyond the list's own, so an out-of-range typeId throws
     * IndexOutOfBoundsException.
     */
    fun getType(typeId: Int): u0_2 = types[typeId]
}
