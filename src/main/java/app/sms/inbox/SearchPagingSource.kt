/*
 * Feeds thread search results to the Paging library, keyed by page numbers that start at 0. load
 * turns a page into a row offset and has CustomCursorPagingSource fill a local list on an IO
 * coroutine. It then waits for that coroutine and returns the list as a page.
 */
package app.sms.inbox

import android.content.Context
import app.data.dao.ItemDao
import app.messages.model.ThreadWithUnreadCount
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchPagingSource(
    private val dao: ItemDao,
    private val searchTerm: String,
    context: Context?,
    private val includeArchived: Boolean,
    private val filter: SmsCategory
) : PagingSource<Int, ThreadWithUnreadCount>() {

    override fun getRefreshKey(state: PagingState<Int, ThreadWithUnreadCount>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Prefers the page after the anchor page's previous key: prevKey 2 gives 3, while a
            // first page with only nextKey 1 gives 0.
            anchorPage?.prevKey?.plus(1)
                ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ThreadWithUnreadCount> {
        return try {
            val page = params.key ?: 0
            val smsThreads = mutableListOf<ThreadWithUnreadCount>()
            val job = CoroutineScope(Dispatchers.IO).launch {
                val pageSize = params.loadSize
                // Page 2 with loadSize 20 starts at row 40.
                val offset = page * pageSize
                CustomCursorPagingSource(
                    searchTerm = searchTerm,
                    dao = dao,
                    includeArchived = includeArchived,
                    filter = filter
                ).searchThreads(offset, pageSize, smsThreads)
            }
            // The list is only filled inside the job, so the job must finish before the page is
            // built.
            job.join()

            LoadResult.Page(
                data = smsThreads,
                prevKey = if (page == 0) null else page - 1,
                nextKey = if (smsThreads.isNotEmpty()) page + 1 else null
            )

        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
