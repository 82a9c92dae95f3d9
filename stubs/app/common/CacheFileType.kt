// Stand-ins for lottie's network-cache internals: FileExtension (as CacheFileType, also named CacheFormat) and the
// network fetcher (type only).
package app.common

enum class CacheFileType(val extension: String) {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz")
}

typealias CacheFormat = CacheFileType

class CacheFetcher
