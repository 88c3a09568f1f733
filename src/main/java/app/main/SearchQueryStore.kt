package app.main

import kotlinx.coroutines.flow.MutableStateFlow

/** A query handed to the search screen from outside its field (a spoken query); empty when none waits. */
object SearchQueryStore {
    val query = MutableStateFlow("")
}
