// Stand-in for datatransport's SynchronizationGuard.CriticalSection (R8-renamed; not served).
package d4

interface a_2 {
    fun execute(): Any?
}
