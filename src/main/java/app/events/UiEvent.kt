package app.events

/**
 * Events the walkthrough and feedback screens hand to EventViewModel.onEvent.
 */
sealed interface UiEvent {
    /** Records source as the screen the default app was set from. */
    data class Submitted(val source: String) : UiEvent
    object Rated : UiEvent
}
