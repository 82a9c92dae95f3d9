// Stand-in for gRPC's OutlierDetectionLoadBalancer endpoint tracker (package-private in grpc-util): its config and call counters.
package app.metrics

import java.util.concurrent.atomic.AtomicLong

class MetricsOwner(@JvmField val settings: MetricsSettings) {
    @JvmField
    val counters = Counters()

    class Counters {
        @JvmField
        val succeeded = AtomicLong()

        @JvmField
        val failed = AtomicLong()
    }
}
