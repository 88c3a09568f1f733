/*
 * Produces lazy-list keys for paged search items. Content items use their id as a string.
 * Third-party native ad items have no id, so their key joins the item's position in the paging
 * snapshot with the id of the ad shown at that position.
 */
package app.search.ui

import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import app.nativead.model.NativeAd2
import app.ads.mediation.ApplovinAdWithId
import app.search.SearchKeywordBlockItem
import app.search.SearchListItem
import app.search.SearchNativeAdItem
import app.search.SearchNewsItem
import app.search.SearchRecentAppsItem
import app.search.SearchState
import app.search.SearchTemplateItem
import app.search.SearchThirdPartyNativeAdItem

class SearchItemKeyMapper(
    private val itemsSource: LazyPagingItems<SearchListItem>,
    private val itemsState: MutableState<SearchState>
) : (SearchListItem) -> Any {
    override fun invoke(item: SearchListItem): Any {
        // indexOf works by equality on the current snapshot and returns -1 when the item is not in
        // it.
        val index = itemsSource.itemSnapshotList.indexOf(item)
        return when (item) {
            is SearchNewsItem -> item.id.toString()
            is SearchKeywordBlockItem -> item.id.toString()
            is SearchNativeAdItem -> item.id.toString()
            is SearchRecentAppsItem -> item.id.toString()
            is SearchTemplateItem -> item.id.toString()
            is SearchThirdPartyNativeAdItem -> {
                itemsState.value.thirdPartyNativeAds?.let { ads ->
                    val ad = if (index == 0) {
                        // Position 0 takes the first ad and every other position takes the second.
                        // For example, an Applovin ad with adId x at position 5 gets the key 5,
                        // two spaces, then x.
                        if (ads.isNotEmpty()) itemsState.value.thirdPartyNativeAds?.get(0) else null
                    } else {
                        if (ads.size > 1) itemsState.value.thirdPartyNativeAds?.get(1) else null
                    }

                    when {
                        ad is ApplovinAdWithId -> "$index  ${ad.adId}"
                        ad is NativeAd2 -> "$index  ${ad.adId}"
                        else -> index.toString()
                    }
                } ?: index.toString()
            }
            else -> item
        }
    }
}
