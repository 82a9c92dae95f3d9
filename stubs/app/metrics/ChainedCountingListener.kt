// Stand-in for the forwarding tracer of gRPC's ResultCountingClientStreamTracerFactory (grpc-util internals):
// counts the call's result, then hands the close to the next tracer.
package app.metrics

import io.grpc.ClientStreamTracer
import io.grpc.Status

class ChainedCountingListener(
    private val factory: CountingEventListenerFactory,
    private val delegate: ClientStreamTracer
) : ClientStreamTracer() {
    override fun streamClosed(status: Status) {
        CountingEventListener(factory).streamClosed(status)
        delegate.streamClosed(status)
    }
}
