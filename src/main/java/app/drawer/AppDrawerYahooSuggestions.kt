/*
 * Drawer item with suggested keyword ads and a random UUID id by default.
 */
package app.drawer

import com.drasator.tech.yahoo.ads.data.SuggestedKeywordAd
import java.util.UUID

data class AppDrawerYahooSuggestions(
    val items: List<SuggestedKeywordAd> = emptyList(),
    val id: String = UUID.randomUUID().toString(),
) :
    AppDrawerItem
