// Stand-in for kotlin-reflect's internal names: h_2 = Name, c_2 = FqName, d_2 = ClassId,
// k_2 = StandardClassIds (the kotlin, kotlin.collections and kotlin.reflect packages, and Array).
package wa

class h_2 private constructor(private val name: String, private val special: Boolean) {
    /** asString */
    fun b(): String = name
    /** The identifier (a special name loses its angle brackets). */
    fun c(): String = if (special) name.substring(1, name.length - 1) else name

    companion object {
        @JvmStatic fun e(name: String): h_2 = h_2(name, name.startsWith("<"))
    }
}

class c_2(@JvmField val asString: String)

class d_2(@JvmField val a: c_2, private val shortName: h_2) {
    fun f(): h_2 = shortName
}

object k_2 {
    @JvmField val b = c_2("kotlin.collections")
    @JvmField val c = c_2("kotlin.reflect")
    @JvmField val d = c_2("kotlin")
    @JvmField val l = d_2(d, h_2.e("Array"))
}
