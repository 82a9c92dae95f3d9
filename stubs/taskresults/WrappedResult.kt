// Stand-in for an unidentified Firestore task-result wrapper (Firestore is not served).
package taskresults

fun interface WrappedResult {
    fun unwrap(): Any?
}
