/*
 * Lists the two home screen layouts the picker offers.
 */
package dorrinex

enum class HomeScreenSelection {
    CLEAR_SCREEN,
    RECOMMENDED_SCREEN
}
