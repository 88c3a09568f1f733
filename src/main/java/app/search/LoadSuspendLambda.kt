/*
 * Fills one search page in place by appending news items to the list the reference holds, then
 * inserting third-party native ad items at fixed positions: two ads on page 0 and one on later
 * pages.
 */
package app.search

import android.os.Build
import kotlin.jvm.internal.Ref

fun loadSuspendLambda(results: Ref.ObjectRef<MutableList<SearchListItem>>, page: Int, dataSourceHandler: SearchPagingSource)  {

    if (page == 0) {
        results.element.apply {

            val contentItems = (1..2).map {
                SearchNewsItem()
            }

            results.element.addAll(contentItems)
            val nativeAdItems =
                    (1..2).map { SearchThirdPartyNativeAdItem() }.toMutableList()

            // Both branches take the first pending ad, and removeFirst is called only from API
            // level 35. Starting from an empty list on page 0, two news items then ads at 0 and 3
            // give [ad, news, news, ad].
            add(0, element = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                nativeAdItems.removeFirst()
            } else {
               nativeAdItems.removeAt(0)
            })

            // add(3) needs at least three elements, which the earlier insert at 0 provides.
            add(3, element = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                nativeAdItems.removeFirst()
            } else {
                nativeAdItems.removeAt(0)
            })

        }
    } else {

            results.element.apply {

                val contentItems = (1..3).map {
                    SearchNewsItem()
                }

                results.element.addAll(contentItems)

                val nativeAdItems =
                        (1..1).map {SearchThirdPartyNativeAdItem()}.toMutableList()

                // Index 3 counts from the start of the whole list, not from the items just
                // appended. Starting empty, this gives [news, news, news, ad].
                add(3, element = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    nativeAdItems.removeFirst()
                } else {
                   nativeAdItems.removeAt(0)
                })

        }
    }

    }
