// Stand-in for Firebase Firestore's FirebaseFirestoreException (Firestore is not served): message, code and cause.
package com.google.firebase.firestore

class FirebaseFirestoreException(message: String?, val code: Code, cause: Throwable?) : Exception(message, cause) {
    /** The gRPC status codes, by value. */
    enum class Code {
        OK, CANCELLED, UNKNOWN, INVALID_ARGUMENT, DEADLINE_EXCEEDED, NOT_FOUND, ALREADY_EXISTS, PERMISSION_DENIED,
        RESOURCE_EXHAUSTED, FAILED_PRECONDITION, ABORTED, OUT_OF_RANGE, UNIMPLEMENTED, INTERNAL, UNAVAILABLE,
        DATA_LOSS, UNAUTHENTICATED;

        companion object {
            @JvmStatic
            fun fromValue(value: Int): Code = entries.getOrElse(value) { UNKNOWN }
        }
    }
}
