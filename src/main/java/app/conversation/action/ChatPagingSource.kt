/*
 * Pages one thread's conversation items out of ItemDao for the Paging library by turning an
 * integer key into a row offset. Non-negative keys read through insertEntry and negative keys
 * through updateEntry. Each page links to both neighbours until a query returns no rows.
 */
package app.conversation.action

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.data.dao.ItemDao
import kotlin.math.abs

class ChatPagingSource(
    private val dao: ItemDao,
    private val pageSize: Int,
    private val threadId: Long,
) : PagingSource<Int, ConversationItem>() {

    /**
     * Returns the key of the page nearest the anchor, recovered as its prevKey plus 1 or its
     * nextKey minus 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ConversationItem>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition)
        return if (page?.prevKey != null) {
            page.prevKey!!.plus(1)
        } else {
            page?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ConversationItem> {
        return try {
            val position = params.key ?: 0
            val loadSize = params.loadSize
            val tempLoadedMessages = ArrayList<ConversationItem>()
            // Negative keys page backwards from the start
            val loadedMessages = if (position >= 0) {
                dao.insertEntry(pageSize, threadId, loadSize, position * loadSize)
            } else {
                // Key -1 maps to offset 0, and key -3 with loadSize 20 maps to (3 - 1) * 20 = 40.
                val loadSize1 = abs(position) - 1
                dao.updateEntry(pageSize, threadId, loadSize, loadSize1 * loadSize)
            }
            tempLoadedMessages.addAll(loadedMessages as List<ConversationItem>)
            LoadResult.Page(
                data = tempLoadedMessages,
                prevKey = if (tempLoadedMessages.isEmpty()) null else position - 1,
                nextKey = if (tempLoadedMessages.isEmpty()) null else position + 1
            )
        } catch (e: Exception) {
            // Any failure, including the cast of the DAO result, reaches the pager as an error
            // page instead of being thrown.
            LoadResult.Error(e)
        }
    }
}
