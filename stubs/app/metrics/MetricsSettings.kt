// Stand-in for gRPC's OutlierDetectionLoadBalancerConfig (grpc-util internals): the success-rate and failure-percentage ejection settings.
package app.metrics

class MetricsSettings(@JvmField val primarySink: Any?, @JvmField val secondarySink: Any?)
