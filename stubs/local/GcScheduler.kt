// Stand-in for Firestore's LruGarbageCollector.GCScheduler (Firestore is not served): what its runs read and set.
package local

class GcScheduler(val localStore: Any?, val garbageCollector: Any?, val asyncQueue: Any?) {
    var hasRun = false
}
