package app.ads

/**
 * An ad became ready for the slot named by [key].
 */
class AdEvent(val key: String)
