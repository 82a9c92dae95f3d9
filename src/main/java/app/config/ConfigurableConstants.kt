package app.config

/**
 * Remote-configurable ad settings with their defaults (AppConfig.DEFAULT_CONFIG). Only the
 * positions of the values are known: a number, a placement and seven switches.
 */
data class ConfigurableConstants(
    val value: Long,
    val placement: String,
    val option1: Boolean,
    val option2: Boolean,
    val option3: Boolean,
    val option4: Boolean,
    val option5: Boolean,
    val option6: Boolean,
    val option7: Boolean,
)
