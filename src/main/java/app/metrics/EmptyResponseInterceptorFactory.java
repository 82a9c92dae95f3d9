/*
 * Subchannel picker that never makes a decision. gRPC keeps calls waiting until a different picker
 * is installed.
 */
package app.metrics;

import io.grpc.LoadBalancer;

public final class EmptyResponseInterceptorFactory extends LoadBalancer.SubchannelPicker {
    @Override // j9.U_2.f_2
    public final LoadBalancer.PickResult pickSubchannel(LoadBalancer.PickSubchannelArgs args) {
        return LoadBalancer.PickResult.withNoResult();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Equality is by type alone, so any two instances are equal and a replacement picker of
        // this kind counts as unchanged.
        return obj instanceof EmptyResponseInterceptorFactory;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return EmptyResponseInterceptorFactory.class.hashCode();
    }
}
