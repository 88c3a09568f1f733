package app.search

import Hc.f_2

/**
 * Equality and hashing rest solely on id, the only property.
 */
data class SearchNewsItem(
    val id: Int = f_2.h(),
): SearchListItem
