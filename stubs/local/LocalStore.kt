// Stand-in for Firestore's LocalStore (Firestore is not served): its persistence and garbage collection.
package local

import P4.M_2

class LocalStore(val persistence: M_2) {
    fun collectGarbage(garbageCollector: LruGarbageCollector): GcResults = garbageCollector.collect()
}
