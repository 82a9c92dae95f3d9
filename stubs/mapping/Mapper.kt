// Stand-in for an unidentified library Function interface (R8-merged callback).
package mapping

fun interface Mapper {
    fun apply(o: Any?): Any?
}
