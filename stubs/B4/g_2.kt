// Stand-in for a datatransport cursor function (R8-merged lambda; not served): reads transport-context rows.
package B4

import V3.p_2
import android.database.Cursor
import android.util.Base64

class g_2(private val kind: Int) {
    /** Rows of (_id, backend_name, priority, extras) become transport contexts. */
    fun apply(cursor: Cursor): Any? {
        val contexts = ArrayList<p_2>()
        while (cursor.moveToNext()) {
            val extras = cursor.getString(3)
            contexts.add(p_2(cursor.getString(1), cursor.getInt(2), extras?.let { Base64.decode(it, Base64.DEFAULT) }))
        }
        return contexts
    }
}
