// Stand-in for Room's AndroidSQLiteDriverPooledConnection (R8-renamed, internal to room-runtime).
package b1

import androidx.sqlite.driver.AndroidSQLiteConnection

class d_2(val connection: AndroidSQLiteConnection)
