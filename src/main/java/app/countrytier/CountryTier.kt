package app.countrytier

/**
 * The tier of the user's country, which decides the ad floors (high or medium) to load.
 */
enum class CountryTier {
    HIGH, MEDIUM
}
