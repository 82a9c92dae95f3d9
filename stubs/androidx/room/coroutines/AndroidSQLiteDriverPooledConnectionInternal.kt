// Stand-in for Room's AndroidSQLiteDriverPooledConnection (R8-renamed, internal to room-runtime).
package androidx.room.coroutines

import androidx.sqlite.driver.AndroidSQLiteConnection

class AndroidSQLiteDriverPooledConnectionInternal(val connection: AndroidSQLiteConnection)
