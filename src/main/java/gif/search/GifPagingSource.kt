/*
 * Loads GIF results page by page for the Android Paging library, using a string continuation token
 * as the page key. Each load runs on the IO dispatcher and asks GifContentManager for trending
 * GIFs or search results. A response becomes a Page, while a null response or a thrown exception
 * becomes an Error.
 */
package gif.search

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GifPagingSource(
    private val query: String,
    private val searchFilter: String,
) : PagingSource<String, GifResult>() {

    override fun getRefreshKey(state: PagingState<String, GifResult>): String? {
        return state.anchorPosition?.let { anchorPosition ->
            val index = state.pages.indexOf(state.closestPageToPosition(anchorPosition))
            // The previous page's nextKey is the key that loaded the closest page, so a refresh
            // restarts there; for the first page, index - 1 is -1 and the null result restarts
            // from the beginning.
            state.pages.getOrNull(index - 1)?.nextKey
        }
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, GifResult> {
        val position = params.key
        return try {
            val response = withContext(Dispatchers.IO) {
                // An empty query shows trending GIFs instead of search results
                if (query == "") {
                    GifContentManager.getTrendingGifs(position,params.loadSize,searchFilter,false)
                } else {
                    GifContentManager.getGifContent(query, searchFilter, params.loadSize, position)
                }
            }
            if (response != null) {
                // Paging runs forward only: prevKey is always null, and a null or empty
                // response.next ends the list.
                LoadResult.Page(data = response.results, prevKey = null, nextKey = response.next.takeUnless { it.isNullOrEmpty() })
            } else {
                LoadResult.Error(Exception("No data to show"))
            }
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

}
