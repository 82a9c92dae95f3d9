// Stand-in for Firestore's FirestoreClient (R8-renamed; Firestore is not served): keeps what it was built with.
package N4

import E.E0_2
import U4.g_2
import android.content.Context

class j_2(
    val context: Context?,
    val databaseInfo: E0_2,
    val authProvider: Any?,
    val appCheckProvider: Any?,
    val asyncQueue: g_2,
    val metadataProvider: Any?,
    val componentProvider: n_2
)
