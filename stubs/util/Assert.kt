// Stand-in for Firestore's util.Assert (Firestore is not served).
package util

object Assert {
    @JvmStatic
    fun hardAssert(condition: Boolean, message: String) {
        if (!condition) throw AssertionError("INTERNAL ASSERTION FAILED: $message")
    }
}
