package app.locale

/**
 * The user's language and time zone.
 */
interface LocaleInfo {
    fun getLanguage(): String

    fun getTimeZoneId(): String
}
