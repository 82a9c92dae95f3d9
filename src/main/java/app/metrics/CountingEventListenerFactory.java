/*
 * Stream tracer factory that attaches counting to every new stream for one metrics owner. It
 * chains to an existing factory when the pick already carried one.
 */
package app.metrics;

import io.grpc.ClientStreamTracer;
import io.grpc.Metadata;

public final class CountingEventListenerFactory extends ClientStreamTracer.Factory {
    public final MetricsOwner metrics;
    public final ClientStreamTracer.Factory next;

    public CountingEventListenerFactory(MetricsOwner metricsOwner, ClientStreamTracer.Factory countingEventListenerFactory) {
        this.metrics = metricsOwner;
        this.next = countingEventListenerFactory;
    }

    @Override // j9.k_2.a_2
    public final ClientStreamTracer newClientStreamTracer(ClientStreamTracer.StreamInfo info, Metadata headers) {
        ClientStreamTracer.Factory countingEventListenerFactory = this.next;
        // If an earlier factory exists, its tracer is created first and wrapped with this factory.
        // Otherwise a plain counting tracer is returned.
        return countingEventListenerFactory != null ? new ChainedCountingListener(this, countingEventListenerFactory.newClientStreamTracer(info, headers)) : new CountingEventListener(this);
    }
}
