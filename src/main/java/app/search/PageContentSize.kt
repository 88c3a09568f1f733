/*
 * Immutable value pairing a page number with a count and a skip count.
 */
package app.search

data class PageContentSize(
    val page: Int,
    val count: Int,
    val skipCount: Int,
)
