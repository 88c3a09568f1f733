package app.search

/** Scope the paging source builds the template entry in. */
object Manager2 {
    val instance: Manager2 get() = this
}
