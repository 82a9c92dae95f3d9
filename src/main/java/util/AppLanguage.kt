package util

import android.content.Context
import java.util.Locale

/**
 * The language the app shows its text in, as a tag: the language code ("en", "de", "zh"), or
 * "zh-TW" for Chinese in Taiwan or in traditional script. Without a context, the default locale.
 */
fun getAppLanguageTag(context: Context?): String {
    val locale = context?.resources?.configuration?.locales?.get(0) ?: Locale.getDefault()
    return if (locale.language == "zh" && (locale.country == "TW" || locale.script == "Hant")) {
        "zh-TW"
    } else {
        locale.language
    }
}
