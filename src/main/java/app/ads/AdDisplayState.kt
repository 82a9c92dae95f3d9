package app.ads

/**
 * Where an ad slot stands; the views show their ad container while it is loading, loaded or shown.
 */
enum class AdDisplayState {
    LOADING,
    LOADED,
    IMPRESSION,
    FAILED
}
