/*
 * Pairs an optional Android Context with a CountryTier, and its companion builds one shared
 * ConfigurableConstants from fixed positional values.
 */
package app.config

import android.content.Context
import app.countrytier.CountryTier
import app.placements.Placements

internal class AppConfig(
    val context: Context?,
    val countryTier: CountryTier,
) {
    companion object {
        val DEFAULT_CONFIG = ConfigurableConstants(
            150L,
            Placements.Defaults.widgetOnDismiss,
            true,
            true,
            true,
            false,
            false,
            false,
            false,
        )
    }
}
