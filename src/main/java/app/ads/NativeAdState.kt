package app.ads

/**
 * The state of a native ad slot.
 */
class NativeAdState(val state: AdDisplayState)
