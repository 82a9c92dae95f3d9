// Stand-in for Firestore's LruGarbageCollector (Firestore is not served). No cache size threshold is set, so a
// collection does not run (as Firestore's with an unlimited cache).
package local

class LruGarbageCollector {
    fun collect(): GcResults = GcResults(false, 0, 0, 0)

    companion object {
        const val GC_DELAY_MS: Long = 5 * 60 * 1000
    }
}
