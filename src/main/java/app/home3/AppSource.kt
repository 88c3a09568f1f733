package app.home3

/**
 * Tells which list an AppSourceRow belongs to: installed apps or home screen apps.
 */
enum class AppSource {
    INSTALLED_APPS,
    HOME_SCREEN_APPS
}
