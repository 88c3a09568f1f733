/*
 * Shows the "Related Search Topics" section of the search screen. KeywordAdsSection chooses
 * between real keyword rows and grey placeholder rows. Both branches build the same column: a
 * header row with the title and an info icon, then 45dp cards spaced 12dp apart. Switching from
 * placeholders to a list of at least five keywords therefore keeps the section's height. Clicks on
 * a keyword card are not acted on here; they are passed up as an OpenKeyword event through the
 * onEvent callback.
 */
package app.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.search.SearchAction as SearchEvent
import app.search.model.Keyword
import components.filledCardColors
import theme.KeywordCardColor

@Composable
fun KeywordAdsSection(
    keywordAds: List<Keyword>?,
    onEvent: (SearchEvent) -> Unit
) {
    val context = LocalContext.current
    // Without a keyword ad list, placeholder rows are shown instead
    if (keywordAds == null) {
        // Only null selects the placeholder. An empty list takes the else branch and shows the
        // header with no rows.
        RelatedSearchPlaceholder()
    } else {
        RelatedSearchTopics(keywordAds, onEvent)
    }
}

@Composable
fun RelatedSearchTopics(
    ads: List<Keyword>,
    onEvent: (SearchEvent) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, start = 16.dp, end = 16.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SectionTitle("Related Search Topics", 0)
            // The weighted spacer takes all leftover width, which pushes the info icon to the
            // row's right edge.
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                painter = painterResource(R.drawable.info),
                contentDescription = "Icon Description",
                tint = Color.b,
                modifier = Modifier.size(16.dp)
            )
        }
        // At most the first five keywords are shown. With three keywords, three cards appear and
        // the section is shorter than the five-row placeholder.
        ads.take(5).forEach { keywordAd ->
            KeywordAdItem(
                keywordAd = keywordAd,
                onEvent = onEvent
            )
        }
    }
}

@Composable
fun KeywordAdItem(
    keywordAd: Keyword,
    onEvent: (SearchEvent) -> Unit,
    relatedKeywordAds: Boolean = true
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(45.dp)
            .clickable {
                // The click only reports the keyword's link to onEvent. Opening it is up to
                // whatever handles SearchEvent.OpenKeyword.
                onEvent(SearchEvent.OpenKeyword(keywordAd.link))
            },
        colors = filledCardColors(KeywordCardColor),
    ) {
        Text(text = keywordAd.title)
    }
}

@Composable
fun RelatedSearchPlaceholder() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, start = 16.dp, end = 16.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SectionTitle("Related Search Topics", 0)
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                painter = painterResource(R.drawable.info),
                contentDescription = "Icon Description",
                tint = Color.b,
                modifier = Modifier.size(16.dp)
            )
        }
        // Five rows match the cap in RelatedSearchTopics: 5 × 45dp cards plus 4 × 12dp gaps gives
        // 273dp below the header, the same as a full keyword list.
        repeat(5) {
            PlaceholderItem(
                color = Color(0xFFE9E9E9),
                containerColor = Color.j,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

@Composable
fun PlaceholderItem(color: Color, containerColor: Color, modifier: Modifier) {
    // The card gets a 45dp height, the same as KeywordAdItem, so placeholder rows and real rows
    // line up.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(45.dp),
        colors = filledCardColors(containerColor),
    ) {
        // The inner box covers the whole card area with color, giving a solid block in place of
        // the keyword text.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color)
        )
    }
}

/**
 * Five fully opaque ARGB colors (alpha byte 0xFF), kept as a top-level value of this package.
 */
val colors = listOf(
    Color(0xFF4D65FE),
    Color(0xFF6B7FFF),
    Color(0xFF8495FF),
    Color(0xFF9AA8FF),
    Color(0xFFBEC7FF)
)
