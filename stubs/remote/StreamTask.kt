// Stand-in for Firestore's R8-merged stream lambda (kind 0: the health check marks an open stream healthy).
package remote

class StreamTask(val stream: AbstractStream, val kind: Int) : Runnable {
    override fun run() {
        if (stream.state == StreamState.Open) {
            stream.state = StreamState.Healthy
        }
    }
}
