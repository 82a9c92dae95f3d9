// Stand-in for Firestore's IndexBackfiller.Scheduler (Firestore is not served): its backfiller and queue.
package app.callbacks

class BackfillScheduler(val backfiller: Any?, val asyncQueue: Any?)
