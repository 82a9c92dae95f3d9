package app.ads

/**
 * The ads manager's report that the ad shown before leaving a screen is over (or that there was no
 * ad): [key] names the placement the screen asked for, [resultCode] goes to the screen's callback.
 */
class BackUiResource(val key: String, val resultCode: Int = 0)
