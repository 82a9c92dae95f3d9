// Stand-in for Room's AndroidSQLiteDriverConnectionPool (R8-renamed, internal to room-runtime): the
// driver and file name its lazily opened connection is made from.
package androidx.room.coroutines

import androidx.sqlite.SQLiteDriver

class AndroidSQLiteDriverConnectionPoolInternal(@JvmField val a: SQLiteDriver, @JvmField val b: String)
