/*
 * Keys are page indexes counted from 0. loadInbox fills an untyped list on the IO dispatcher, and
 * load turns that list into a page whose neighbouring indexes become its keys.
 */
package app.sms.inbox

import android.content.Context
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.data.dao.ItemDao
import app.messages.model.ThreadWithContacts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Pages of the inbox list (threads with their contacts, and ad slots) as loadInbox builds them. */
class SmsInboxPagingSource(
    val dao: ItemDao,
    val searchTerm: String,
    context: Context?,
    val includeArchived: Boolean,
    val filter: SmsCategory
) : PagingSource<Int, AdPlaceholder>() {

    /**
     * Gives back the key of the page nearest the anchor. A page with prevKey 1 yields 2, and the
     * first page (nextKey 1) yields 0.
     */
    override fun getRefreshKey(state: PagingState<Int, AdPlaceholder>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it) }?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AdPlaceholder> {
        val key = params.key ?: 0
        val items = ArrayList<Any>()
        withContext(Dispatchers.IO) { loadInbox(this@SmsInboxPagingSource, params, key, items) }
        // Only AdPlaceholder items reach the page. A load with no ThreadWithContacts ends paging,
        // so a page holding only ad slots is the last one.
        return LoadResult.Page(
            data = items.filterIsInstance<AdPlaceholder>(),
            prevKey = if (key == 0) null else key - 1,
            nextKey = if (items.any { it is ThreadWithContacts }) key + 1 else null
        )
    }
}
