// Stand-in for firebase-components' empty provider (R8-renamed; Firebase is not served).
package M4

import W4.c_2

object e_2 {
    @JvmField
    val b: c_2 = c_2 { null }
}
