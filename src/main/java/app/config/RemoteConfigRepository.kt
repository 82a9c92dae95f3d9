package app.config

import config.FeatureFlag

/**
 * Remote config values. No config server is reached here: each value is the code's default, and
 * a system property "remoteconfig.<name>" picks another.
 */
class RemoteConfigRepository {

    class Settings(
        val layoutKey: String,
        val rippleStrokeEnabled: Boolean = false,
        val showBanner: Boolean = false,
        val showNextOnFirstPage: Boolean = true,
        val type: String = "",
        val strictCheck: Boolean = false
    )

    fun settings() = Settings(
        value("layoutKey", FeatureFlag.Default.key),
        value("rippleStrokeEnabled", "false").toBoolean(),
        value("showBanner", "false").toBoolean(),
        value("showNextOnFirstPage", "true").toBoolean(),
        value("type", ""),
        value("strictCheck", "false").toBoolean()
    )

    /** The same values under the names the intro and settings screens read them by. */
    fun remoteConfig() = settings()

    fun currentConfig() = settings()

    private fun value(name: String, default: String): String =
        System.getProperty("remoteconfig.$name") ?: default
}
