/*
 * A search list row holding only an id, fresh per instance.
 */
package app.search

import app.ids.IdGenerator

data class SearchTemplateItem(
    val id: Int = IdGenerator.nextId()
) : SearchListItem
