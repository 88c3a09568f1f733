package app.search

/** The keywords of the last keyword block served (SearchViewModel) and the default search entry; empty until set. */
object KeywordUtils {
    var keywordMatches: List<String> = emptyList()
    var defaultSearchItem: String? = null
}
