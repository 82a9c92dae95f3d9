// Stand-in for an unidentified library operation type (R8-merged runnable target).
package app.callbacks

fun interface PendingOperation {
    fun execute()
}
