package events

/** What the settings screens report to their host. */
sealed interface ScreenEvent {
    data class Opened(val screen: String) : ScreenEvent
    data object RemoveAds : ScreenEvent
}
