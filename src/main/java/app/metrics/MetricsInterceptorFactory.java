/*
 * Picker decorator that lets a wrapped picker choose the subchannel, then adds stream counting to
 * each pick that has one. The metrics owner comes from the chosen subchannel's attributes.
 */
package app.metrics;

import io.grpc.ClientStreamTracer;
import io.grpc.LoadBalancer;

public final class MetricsInterceptorFactory extends LoadBalancer.SubchannelPicker {
    public final LoadBalancer.SubchannelPicker delegate;
    public MetricsInterceptorFactory(LoadBalancer.SubchannelPicker picker) {
        this.delegate = picker;
    }

    @Override // j9.U_2.f_2
    public final LoadBalancer.PickResult pickSubchannel(LoadBalancer.PickSubchannelArgs args) {
        LoadBalancer.PickResult result = this.delegate.pickSubchannel(args);
        LoadBalancer.Subchannel subchannel = result.getSubchannel();
        // Picks without a subchannel are returned unchanged, because there is no owner to count
        // against.
        if (subchannel != null) {
            MetricsOwner metricsOwner = (MetricsOwner) subchannel.getAttributes().get(MetricsAttributes.metricsOwnerKey);
            ClientStreamTracer.Factory countingEventListenerFactory = result.getStreamTracerFactory();
            // The rebuilt pick keeps the chosen subchannel. The counting factory chains any tracer
            // factory the delegate supplied, so that factory still runs.
            result = LoadBalancer.PickResult.withSubchannel(subchannel, new CountingEventListenerFactory(metricsOwner, countingEventListenerFactory));
        }
        return result;
    }
}
