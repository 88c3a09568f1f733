package app.search

/** The keywords the current query matched and the default search entry; empty until set. */
object KeywordUtils {
    var keywordMatches: List<String> = emptyList()
    var defaultSearchItem: String? = null
}
