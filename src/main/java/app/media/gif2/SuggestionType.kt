package app.media.gif2

/** Which list the GIF search shows under its field. */
enum class SuggestionType {
    TRENDING_SEARCHES,
    OTHER_SUGGESTIONS
}
