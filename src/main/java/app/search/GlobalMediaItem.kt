package app.search

import app.ids.IdGenerator

/** A list entry that searches item in the app pkg names. */
data class GlobalMediaItem(
    val item: String,
    val pkg: Pkg,
    val id: Int = IdGenerator.nextId()
) : SearchListItem
