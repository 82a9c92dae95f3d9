// Stand-in for gRPC's OutlierDetectionLoadBalancer.ENDPOINT_TRACKER_KEY (grpc-util internals).
package app.metrics

import io.grpc.Attributes

object MetricsAttributes {
    @JvmField
    val metricsOwnerKey: Attributes.Key<MetricsOwner> = Attributes.Key.create("endpointTrackerKey")
}
