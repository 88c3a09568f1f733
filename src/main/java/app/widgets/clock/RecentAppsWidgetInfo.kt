package app.widgets.clock

/**
 * The default config for the recent apps widget.
 */
data class RecentAppsWidgetInfo(
    val displayDataType: Int = 3,
    val initiallyPopulateWidget: Boolean = true,
)
