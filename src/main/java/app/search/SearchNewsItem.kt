/*
 * Search list entry for news; its id defaults to IdGenerator.nextId() each construction.
 */
package app.search

import app.ids.IdGenerator

data class SearchNewsItem(
    val id: Int = IdGenerator.nextId(),
): SearchListItem
