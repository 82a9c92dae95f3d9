// Stand-in for Firestore's R8-merged row lambda (kind 1): flags a pending BUILD_OVERLAYS data migration.
package local

import android.database.Cursor
import androidx.core.util.Consumer

class RowFlagConsumer(val flags: Array<Boolean>, val kind: Int) : Consumer<Cursor> {
    override fun accept(row: Cursor) {
        if (row.getString(0) == "BUILD_OVERLAYS") {
            flags[0] = true
        }
    }
}
