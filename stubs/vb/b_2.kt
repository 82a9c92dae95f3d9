// Stand-in for OkHttp's internal parseHexDigit (-1 for a non-hex character).
package vb

object b_2 {
    @JvmStatic fun q(c: Char): Int = when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> -1
    }
}
