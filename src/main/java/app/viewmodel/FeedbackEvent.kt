package app.viewmodel

/** What EventViewModel.onEvent handles: a submitted default-app source, or a finished rating. */
sealed interface FeedbackEvent {
    data class Submitted(val source: String) : FeedbackEvent

    object Rated : FeedbackEvent
}
