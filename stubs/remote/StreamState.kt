// Stand-in for Firestore's Stream.State (Firestore is not served).
package remote

enum class StreamState { Initial, Starting, Open, Healthy, Error, Backoff }
