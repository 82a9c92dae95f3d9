// Stand-in for androidx.arch.core's SafeIterableMap.Entry (internal to LiveData's observer table).
package app.collections

class MapEntry(val key: Any?, val value: Any?) {
    var next: MapEntry? = null
    var previous: MapEntry? = null
}
