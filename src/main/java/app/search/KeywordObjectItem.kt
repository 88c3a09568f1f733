package app.search

/** The paging source's keyword row: the first commit's keyword-block entry (SearchKeywordBlockItem). */
typealias KeywordObjectItem = SearchKeywordBlockItem
