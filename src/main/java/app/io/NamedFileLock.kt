/*
 * Gives every instance for the same file name one ReentrantLock taken from a static map guarded by
 * the companion, and creates a FileLock writer only when createWriter is true.
 */
package app.io

import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantLock

class NamedFileLock(filename: String, createWriter: Boolean) {
    val lock: ReentrantLock
    val writer: FileLock?

    init {
        // One shared lock per file name across all instances
        synchronized(Companion) {
            lock = locks.getOrPut(filename) { ReentrantLock() }
        }
        writer = if (createWriter) FileLock(filename) else null
    }

    companion object {
        private val locks = LinkedHashMap<String, ReentrantLock>()
    }
}
