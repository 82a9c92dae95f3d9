// Stand-in for Firestore's LruGarbageCollector.Results (Firestore is not served).
package local

class GcResults(val hasRun: Boolean, val sequenceNumbersCollected: Int, val targetsRemoved: Int, val documentsRemoved: Int)
