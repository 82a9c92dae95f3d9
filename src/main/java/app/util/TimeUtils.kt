package app.util

/**
 * The current wall-clock time in milliseconds; every date the app stores comes from here.
 */
fun getCurrentTimeMillis(): Long = System.currentTimeMillis()
