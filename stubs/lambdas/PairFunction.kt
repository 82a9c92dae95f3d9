// Stand-in for Firestore's R8-merged supplier lambda (kind 5): localStore.collectGarbage(garbageCollector).
package lambdas

import U4.r_2
import local.LocalStore
import local.LruGarbageCollector

class PairFunction(val kind: Int, val localStore: LocalStore, val garbageCollector: LruGarbageCollector) : r_2 {
    override fun get(): Any? = localStore.collectGarbage(garbageCollector)
}
