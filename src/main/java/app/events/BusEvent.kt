package app.events

/** Events posted on EventBus.post. */
sealed interface BusEvent {
    /** The app became the default SMS app. */
    data object DefaultSmsGranted : BusEvent
}
