/*
 * Pages the search list by integer page number. Each load fills one page's rows on the IO
 * dispatcher, then may add one keyword, recent-apps-and-template or media row at fixed page
 * numbers. Which page gets which row depends on whether keyword matches exist and on usage access.
 * An empty page ends paging, and page 0 has no previous page.
 */
package app.search

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class SearchPagingSource() : PagingSource<Int, SearchListItem>() {
    /**
     * This finds the page nearest the anchor and derives its key: prevKey 3 gives 4, or for the
     * first page a nextKey of 1 gives 0.
     */
    override fun getRefreshKey(state: PagingState<Int, SearchListItem>): Int? =
        state.anchorPosition?.let {
            val closestPage = state.closestPageToPosition(it)
            closestPage?.prevKey?.plus(1) ?: closestPage?.nextKey?.minus(1)
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchListItem> {
        // A null key means the first load, which becomes page 0.
        val startKey = params.key ?: 0
        return try {
            var searchItems = mutableListOf<SearchListItem>()
            // coroutineScope returns once the list is filled, so the page is built after it.
            coroutineScope { launch(Dispatchers.IO) {
                // the page's news and ad rows (page 0: ad, news, news, ad; later: news x3, ad)
                loadSuspendLambda(kotlin.jvm.internal.Ref.ObjectRef<MutableList<SearchListItem>>().apply { element = searchItems }, startKey, this@SearchPagingSource)
                // Keyword rows on pages 20 and 14 are checked before usage access, so matches take
                // priority over the rows below.
                if (startKey == 20 && KeywordUtils.keywordMatches.isNotEmpty()) {
                    searchItems.add(KeywordObjectItem())
                } else if (startKey == 14 && KeywordUtils.keywordMatches.isNotEmpty()) {
                    searchItems.add(KeywordObjectItem())
                } else if (UsageStatsPref.getUsageAccess()) {
                    // With usage access, recent apps and template go on page 20 and media on 30;
                    // without it, on 15 and 25.
                    if (startKey == 20 && KeywordUtils.keywordMatches.isEmpty()) {
                        searchItems.add(SearchRecentAppsItem())
                        Manager2.instance.run {
                            searchItems.add(SearchTemplateItem())
                        }
                    } else if (startKey == 30) {
                        // A null default item adds no media row.
                        KeywordUtils.defaultSearchItem?.let {
                            searchItems.add(GlobalMediaItem(it, Pkg.TWITCH))
                        }
                    }
                } else if (!UsageStatsPref.getUsageAccess()) {
                    if (startKey == 15 && KeywordUtils.keywordMatches.isEmpty()) {
                        searchItems.add(SearchRecentAppsItem())
                        Manager2.instance.run {
                            searchItems.add(SearchTemplateItem())
                        }
                    } else if (startKey == 25) {
                        KeywordUtils.defaultSearchItem?.let {
                            searchItems.add(GlobalMediaItem(it, Pkg.TWITCH))
                        }
                    }
                }
            } }
            // prevKey steps back one (page 5 gives 4); nextKey is null once a page comes back
            // empty.
            LoadResult.Page(
                data = searchItems,
                prevKey = if (startKey == 0) null else startKey - 1,
                nextKey = if (searchItems.isNotEmpty()) startKey + 1 else null
            )
        } catch (e: Exception) {
            // Any exception becomes an error page instead of being thrown.
            LoadResult.Error(e)
        }
    }

}
