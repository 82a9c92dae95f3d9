package app.metrics;

import j9.U_2;
import j9.Y_2;

import l9.g2_2;

public final class MetricsInterceptorFactory extends U_2.f_2 {
    public final U_2.f_2 delegate;
    public MetricsInterceptorFactory(U_2.f_2 picker) {
        this.delegate = picker;
    }

    @Override // j9.U_2.f_2
    public final Y_2 a(g2_2 args) {
        Y_2 result = this.delegate.a(args);
        U_2.e_2 subchannel = result.a;
        // Only results with a subchannel are wrapped. The existing factory becomes the next link,
        // so it still receives events.
        if (subchannel != null) {
            MetricsOwner metricsOwner = (MetricsOwner) subchannel.c().a.get(MetricsAttributes.metricsOwnerKey);
            CountingEventListenerFactory countingEventListenerFactory = result.b;
            result = Y_2.b(subchannel, new CountingEventListenerFactory(metricsOwner, countingEventListenerFactory));
        }
        return result;
    }
}
