/*
 * Names the ways a search can start: voice, keyboard, history or autocomplete.
 */
package app.search

enum class SearchInputSource {
    HOME_SEARCH_BAR_VOICE,
    KEYBOARD,
    INPUT_BAR_VOICE,
    SEARCH_HISTORY,
    GOOGLE_AUTOCOMPLETE_SUGGESTION,
    HOME_SCREEN_SUITE_VOICE_ASSISTANT,
    HOME_SCREEN_WIDGET_VOICE_ASSISTANT
}
