// Stand-in for Firestore's stream observer (Firestore is not served): the stream it reports for.
package streams

class StreamHandle(val stream: Any?)
