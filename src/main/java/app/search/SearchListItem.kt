package app.search

/** An entry of the search screen's paged list. */
interface SearchListItem
