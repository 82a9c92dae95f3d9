// Stands in for Room's internal androidx.room.concurrent.FileLock (not public API), which
// NamedFileLock, a copy of Room's ExclusiveLock, creates as its cross-process writer. Only the
// constructor is called: the lock file is "<filename>.lck", as in Room.
package app.io

class FileLock(filename: String) {
    val lockFilename = "$filename.lck"
}
