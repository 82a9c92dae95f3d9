/*
 * Client stream tracer that counts finished gRPC streams as succeeded or failed in the metrics
 * owner of its parent factory.
 */
package app.metrics;

import io.grpc.Status;

public final class CountingEventListener extends io.grpc.ClientStreamTracer {
    public final CountingEventListenerFactory parent;
    public CountingEventListener(CountingEventListenerFactory countingEventListenerFactory) {
        super();
        this.parent = countingEventListenerFactory;
    }

    @Override // j9.k_2
    public final void streamClosed(Status status) {
        CountingEventListenerFactory countingEventListenerFactory = this.parent;
        // A stream counts as succeeded only when its closing status is OK. Any other status,
        // including cancellation, counts as failed.
        boolean isOk = status.isOk();
        MetricsOwner metricsOwner = countingEventListenerFactory.metrics;
        MetricsSettings settings = metricsOwner.settings;
        // Only counted when at least one sink is configured
        if (settings.primarySink != null || settings.secondarySink != null) {
            if (isOk) {
                // Atomic increments, so streams closing on different threads do not lose counts.
                metricsOwner.counters.succeeded.getAndIncrement();
            } else {
                metricsOwner.counters.failed.getAndIncrement();
            }
        }
    }
}
