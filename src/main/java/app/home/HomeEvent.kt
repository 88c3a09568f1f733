package app.home

/**
 * Sealed, so a when over HomeEvent must cover all three cases.
 */
sealed class HomeEvent {
    object NavigateToRightSwipe : HomeEvent()
    data class NavigateToHome(val enableRightSwipeAnimation: Boolean) : HomeEvent()

    object NoNavigation : HomeEvent()
}
