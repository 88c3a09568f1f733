package app.search

/** One autocomplete suggestion for the typed query. */
data class Suggestion(val text: String)
