/*
 * Pages contacts out of ItemDao for the Paging library. It reads a filtered range when a search
 * term is set and the full range otherwise. Keys start at 0, and each page's offset is its key
 * times the requested load size.
 */
package app.conversation.action

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.data.dao.ItemDao
import app.messages.model.Contact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactPagingSource(
    private val dao: ItemDao,
    private val searchTerm: String
) : PagingSource<Int, Contact>() {

    /**
     * Resolves the page nearest the anchor back to its own key through its neighbours' keys.
     */
    override fun getRefreshKey(state: PagingState<Int, Contact>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition)
        return if (page?.prevKey != null) {
            page.prevKey!!.plus(1)
        } else {
            page?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Contact> {
        val page = params.key ?: 0
        val loadSize = params.loadSize
        return try {
            val currentPageData = ArrayList<Contact>()
            // Despite its name, this value becomes prevKey. It is null only on page 0, so paging
            // never goes below the first page.
            val nextPageNumber = if (page == 0) null else page - 1
            // withContext suspends until the DAO query has filled currentPageData, so the page is only
            // built after the rows arrive.
            withContext(Dispatchers.IO) {
                if (searchTerm != "") {
                    val data = dao.searchRange(loadSize, page * loadSize,searchTerm)
                    currentPageData.addAll(data as ArrayList<Contact>)
                } else {
                    val data = dao.getRange(loadSize, page * loadSize)
                    currentPageData.addAll(data as ArrayList<Contact>)
                }
            }

            // An empty result ends forward paging. For example, page 2 with loadSize 30 reads
            // offset 60 and links to keys 1 and 3 when rows come back.
            val nextPageNumber1 =  if (currentPageData.isNotEmpty()) {  page + 1} else null
            LoadResult.Page(
                data = currentPageData,
                prevKey = nextPageNumber, nextKey = nextPageNumber1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
