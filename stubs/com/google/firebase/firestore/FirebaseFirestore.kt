// Stand-in for Firebase Firestore's FirebaseFirestore (Firestore is not served); fields named as in the R8-renamed build.
package com.google.firebase.firestore

import android.content.Context

class FirebaseFirestore {
    /** Makes the component provider from the settings. */
    @JvmField
    var a: s.a_2 = s.a_2 { N4.n_2() }

    @JvmField
    var b: Context? = null

    /** Database id. */
    @JvmField
    var c: Any? = null

    /** Persistence key. */
    @JvmField
    var d: Any? = null

    /** Auth and app-check credentials providers. */
    @JvmField
    var e: Any? = null

    @JvmField
    var f: Any? = null

    /** Settings. */
    @JvmField
    var h: Any? = null

    /** Guards building the client. */
    @JvmField
    val i = Any()

    /** Metadata provider. */
    @JvmField
    var j: Any? = null
}
