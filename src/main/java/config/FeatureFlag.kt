package config

/**
 * Result screen layouts that remote config can pick by key.
 */
enum class FeatureFlag(val key: String) {
    Default("default"),
    Alt("alt")
}
