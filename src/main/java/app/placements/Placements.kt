package app.placements

/**
 * Ad placement names.
 */
object Placements {
    object Defaults {
        const val widgetOnDismiss = "widget_on_dismiss"
    }
}
