// Stand-in for datatransport's WorkScheduler (R8-renamed; not served).
package b4

import V3.p_2

interface e_2 {
    fun a(context: p_2, attemptNumber: Int, force: Boolean)
}
