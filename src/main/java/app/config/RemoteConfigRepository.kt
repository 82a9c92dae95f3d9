package app.config

import config.FeatureFlag

/**
 * Remote config values. No config server is reached here: each value is the code's default, and
 * a system property "remoteconfig.<name>" picks another.
 */
class RemoteConfigRepository {

    class Settings(val layoutKey: String)

    fun settings() = Settings(value("layoutKey", FeatureFlag.Default.key))

    private fun value(name: String, default: String): String =
        System.getProperty("remoteconfig.$name") ?: default
}
