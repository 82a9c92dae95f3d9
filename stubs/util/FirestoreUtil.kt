// Stand-in for Firebase Firestore's util.Util (Firestore is not served): the shared random and the gRPC status mapping.
package util

import com.google.firebase.firestore.FirebaseFirestoreException
import io.grpc.Status
import java.security.SecureRandom

object FirestoreUtil {
    @JvmStatic
    val random = SecureRandom()

    /** A gRPC status as a Firestore exception with the same code, its description and cause. */
    @JvmStatic
    fun exceptionFromStatus(status: Status): Exception = FirebaseFirestoreException(
        status.description ?: status.code.toString(),
        FirebaseFirestoreException.Code.fromValue(status.code.value()), status.cause)
}
