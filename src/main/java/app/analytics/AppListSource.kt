package app.analytics

/**
 * Lists that show apps; value goes into the list keys and events.
 */
enum class AppListSource {
    ALL_APPS_SEARCH_OVERLAY_SUGGESTED_APPS,
    ALL_APPS_SEARCH_OVERLAY_FILTERED_APPS,
    RECENT_APPS_WIDGET;

    val value: String get() = name
}
