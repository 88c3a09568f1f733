/*
 * Reads the home_screen_enabled preference, returning true when the key has never been written.
 */
package app.home

class HomeScreenEnabledLambda(private val homeScreen: HomeScreen) {

    suspend operator fun invoke(): Boolean {
        return homeScreen.tinyDbStorage.prefs.getBoolean(
            "home_screen_enabled",
            true
        )
    }
}
