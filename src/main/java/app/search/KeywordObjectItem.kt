package app.search

import app.ids.IdGenerator

/** The list entry that shows the matched keywords. */
data class KeywordObjectItem(
    val id: Int = IdGenerator.nextId()
) : SearchListItem
