package app.home

/**
 * Sealed, so a when over HomeEvent must cover all three cases.
 */
sealed class HomeEvent {
    object NavigateToRightSwipe : HomeEvent()
    data class NavigateToHome(val enableRightSwipeAnimation: Boolean) : HomeEvent()

    object NoNavigation : HomeEvent()

    /**
     * The home destination: the home page of the vertical pager, and horizontal page 0 (right
     * swipe) or 1 (home).
     */
    val route: String
        get() = "HOME/${HomePager.homePageIndex}/" + (if (this is NavigateToRightSwipe) 0 else 1)
}
