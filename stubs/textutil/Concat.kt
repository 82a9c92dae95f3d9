// Stand-in for R8's outlined three-part string concatenation.
package textutil

object Concat {
    @JvmStatic
    fun join(first: String, second: String, third: String): String = first + second + third
}
