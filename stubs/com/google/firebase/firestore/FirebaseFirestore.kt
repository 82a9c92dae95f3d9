// Stand-in for Firebase Firestore's FirebaseFirestore (Firestore is not served); fields named as in the R8-renamed build.
// No server is reached: documents written with collection(..).document(..).set(..) are kept in memory
// (`documents`, keyed "collection/document") and the write's task completes at once.
package com.google.firebase.firestore

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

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

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath)

    companion object {
        private val instance = FirebaseFirestore()

        /** The written documents, by "collection/document" path. */
        @JvmStatic
        val documents: MutableMap<String, Map<String, Any?>> = java.util.concurrent.ConcurrentHashMap()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}

class CollectionReference(private val firestore: FirebaseFirestore, val path: String) {
    fun document(documentPath: String): DocumentReference = DocumentReference(firestore, "$path/$documentPath")
}

class DocumentReference(private val firestore: FirebaseFirestore, val path: String) {
    fun set(data: Any): Task<Void> {
        @Suppress("UNCHECKED_CAST")
        FirebaseFirestore.documents[path] = HashMap(data as Map<String, Any?>)
        return Tasks.forResult(null)
    }
}
