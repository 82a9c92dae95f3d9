package app.metrics;

import j9.g0_2;

public final class CountingEventListenerFactory extends j9.k_2.a_2 {
    public final MetricsOwner metrics;
    public final CountingEventListenerFactory next;

    public CountingEventListenerFactory(MetricsOwner metricsOwner, CountingEventListenerFactory countingEventListenerFactory) {
        this.metrics = metricsOwner;
        this.next = countingEventListenerFactory;
    }

    @Override // j9.k_2.a_2
    public final j9.k_2 a(androidx.appcompat.widget.a_2 info, g0_2 headers) {
        CountingEventListenerFactory countingEventListenerFactory = this.next;
        // With a next factory, its listener is chained with this one so both count. Otherwise a
        // single listener reports only to this factory's metrics.
        return countingEventListenerFactory != null ? new ChainedCountingListener(this, countingEventListenerFactory.a(info, headers)) : new CountingEventListener(this);
    }
}
