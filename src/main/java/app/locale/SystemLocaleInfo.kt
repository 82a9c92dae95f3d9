/*
 * Answers LocaleInfo from the JVM defaults, reading the language code and time zone ID fresh on
 * each call.
 */
package app.locale

import java.util.Locale
import java.util.TimeZone

internal class SystemLocaleInfo : LocaleInfo {

    override fun getLanguage(): String {
        return Locale.getDefault().language
    }

    override fun getTimeZoneId(): String {
        return TimeZone.getDefault().id
    }
}
