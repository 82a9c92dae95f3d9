// Stand-in for the Facebook SDK's RestrictiveDataManager.RestrictiveParamFilter (SDK internal): one event's restricted parameters.
package app.eventrules

class RestrictiveRule(
    var restrictiveParams: Map<String, String?>,
    val eventName: String
)
