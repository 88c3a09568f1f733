package app.ads

import androidx.paging.compose.LazyPagingItems

/** The search feed's paged rows, as SearchResultsItems names them. */
typealias AdItemList<T> = LazyPagingItems<T>
