/*
 * Renders a full-screen interstitial ad with Jetpack Compose and reports its impressions and
 * clicks. InterstitialAdView sends one ad-unit impression GET when it first composes. It then
 * draws a continue button that calls onAdClosed, and picks a layout from the keyword count: one or
 * two keywords get large DetailKeywordItem cards, and any other count, zero included, gets compact
 * BasicKeywordItem pills. Each item posts its own JSON impression when it is composed and calls
 * onAdImpression only after that post returns without throwing. A tap opens ClickUrl through the
 * platform URI handler and calls onAdClicked only after openUri succeeds; exceptions are logged
 * rather than rethrown.
 */
package com.drasator.tech.yahoo.ads.presentation

import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drasator.tech.yahoo.ads.R
import com.drasator.tech.yahoo.ads.data.InterstitialAd
import com.drasator.tech.yahoo.ads.data.InterstitialKeywordAd
import com.drasator.tech.yahoo.ads.data.remote.RetrofitInstance
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.Locale

@Composable
fun InterstitialAdView(
    adBackgroundColor: Color = colorResource(R.color.white),
    ad: InterstitialAd,
    onAdImpression: (InterstitialKeywordAd) -> Unit,
    onAdClosed: () -> Unit,
    onAdClicked: (InterstitialKeywordAd) -> Unit
) {
    // Each InterstitialKeywordAd in this list becomes one tappable item, and the list's size
    // decides the layout below.
    val keywords = ad.Ads

    // With enabled = false this handler never intercepts the back key, so back presses go to
    // whatever handler sits below it and onAdClosed is not called from here.
    BackHandler(enabled = false) { onAdClosed() }

    // Keyed on Unit, the effect runs once when this view enters composition; passing a different
    // ad to the same instance does not send a second ad-unit impression. A null
    // AdUnitImpressionURL skips the request entirely.
    LaunchedEffect(Unit) {
        val _adUnitImpressionURL = ad.AdUnitImpressionURL
        if (_adUnitImpressionURL != null) {
            Log.d("InterstitialAdView", "send ad unit impression")
            try {
                val api = RetrofitInstance.adsApi
                api.requestGETImpression(_adUnitImpressionURL)
            } catch (ex: Exception) {
                Log.e("InterstitialAdView", ex.message.toString())
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize(1f)
            .background(
                color = adBackgroundColor,
                shape = RectangleShape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The shared "Ad" label is shown only for more than two keywords; with one or two, each
        // DetailKeywordItem draws its own label when its Keyword is non-empty.
        ContinueButton(
            showAdIndicator = keywords.size > 2,
            onContinue = { onAdClosed() }
        )
        // Example: sizes 1 and 2 go to the detailed cards, while 0, 3 or 7 go to the compact list,
        // where 0 leaves only the top spacer.
        when (keywords.size) {
            1, 2 -> {
                MultiKeywordInterstitial(
                    keywords,
                    onAdImpression,
                    onAdClicked
                )
            }
            else -> {
                ListMultiKeywordInterstitial(
                    keywords,
                    onAdImpression,
                    onAdClicked
                )
            }
        }
    }
}

@Composable
fun MultiKeywordInterstitial(
    keywords: List<InterstitialKeywordAd>,
    onAdImpression: (InterstitialKeywordAd) -> Unit,
    onAdClicked: (InterstitialKeywordAd) -> Unit
) {
    // The LazyColumn fills the width, so centering here mainly places it vertically when its
    // content is shorter than the screen.
    Box(
        modifier = Modifier
            .fillMaxSize(1f), contentAlignment = Alignment.Center
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 22.dp, end = 14.dp, top = 20.dp)
        ) {
            // A Spacer with padding but no size takes up just that padding, so this adds a 30dp
            // gap above the first item.
            item { Spacer(modifier = Modifier.padding(top = 30.dp)) }
            // Items are identified by position, and each is followed by its own 30dp gap, so a gap
            // also follows the last item.
            items(keywords) {
                DetailKeywordItem(
                    ad = it,
                    onAdImpression = onAdImpression,
                    onAdClicked = onAdClicked
                )
                Spacer(modifier = Modifier.padding(top = 30.dp))
            }
        }
    }
}

@Composable
fun ListMultiKeywordInterstitial(
    keywords: List<InterstitialKeywordAd>,
    onAdImpression: (InterstitialKeywordAd) -> Unit,
    onAdClicked: (InterstitialKeywordAd) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize(1f), contentAlignment = Alignment.Center
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, top = 20.dp)
        ) {
            item { Spacer(modifier = Modifier.padding(top = 30.dp)) }
            // Same structure as MultiKeywordInterstitial, but with equal side padding and the
            // single-line pill item.
            items(keywords) {
                BasicKeywordItem(
                    ad = it,
                    onAdImpression = onAdImpression,
                    onAdClicked = onAdClicked
                )
                Spacer(modifier = Modifier.padding(top = 30.dp))
            }
        }
    }
}

@Composable
fun ContinueButton(showAdIndicator: Boolean = true, onContinue: () -> Unit) {
    // This spacer is emitted into the caller's Column, not the Row, so it pushes the button row
    // 50dp down from the top.
    Spacer(modifier = Modifier.padding(top = 50.dp))
    val shape = RoundedCornerShape(topStart = 12.dp, bottomStart = 12.dp)

    // fillMaxHeight(0.08f) takes 8% of the height still available in the caller's Column after the
    // spacer above.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.08f),
        horizontalArrangement = if (showAdIndicator) Arrangement.SpaceBetween else Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showAdIndicator) {
            InterstitialAdIndicator(
                modifier = Modifier
                    .padding(start = 40.dp)
            )
        }
        // Only the start corners are rounded, so the button reads as a tab flush with the right
        // edge. Because shadow and clip come before clickable, the ripple stays inside the rounded
        // shape.
        Box(
            modifier = Modifier
                .shadow(7.dp, shape = shape)
                .clip(shape)
                .wrapContentWidth()
                .background(color = Color.White, shape = shape)
                .clickable { onContinue() }
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .wrapContentWidth()
                    .fillMaxHeight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label is a literal string, not a string resource, unlike "see it" in
                // DetailKeywordItem.
                Text(
                    modifier = Modifier.padding(end = 8.dp),
                    text = "Continue to app",
                    fontSize = 12.sp,
                    maxLines = 1
                )
                Image(
                    painter = painterResource(id = R.drawable.chevron_right),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(8.dp)
                        .size(16.dp)
                )
            }
        }
    }
}

@Composable
fun BasicKeywordItem(
    ad: InterstitialKeywordAd,
    onAdImpression: (InterstitialKeywordAd) -> Unit,
    onAdClicked: (InterstitialKeywordAd) -> Unit
) {
    // The handler is read during composition because CompositionLocals cannot be read inside the
    // click lambda below.
    val uriHandler = LocalUriHandler.current

    // The impression body is serialized with Gson on each run. If ImpressionURL is null, nothing
    // is sent and onAdImpression is never called. If the POST throws, the exception is logged and
    // the impression is not reported to the caller.
    LaunchedEffect(Unit) {
        val _impressionURL = ad.PostImpressionTrackingMeta.ImpressionURL
        val bodyStr = Gson().toJson(ad.PostImpressionTrackingMeta.Body)
        Log.d("InterstitialAdView", "send impression - ${ad.Keyword}")
        if (_impressionURL != null) {
            try {
                val api = RetrofitInstance.adsApi
                api.requestPOSTImpression(
                    url = _impressionURL,
                    body = bodyStr.toRequestBody("application/json; charset=utf-8".toMediaType())
                )

                onAdImpression(ad)
            } catch (ex: Exception) {
                Log.e("InterstitialAdView", ex.message.toString())
            }
        }
    }

    // Modifier order matters here: the background and clip shape the pill, and clickable comes
    // before the final padding, so the padded area is tappable too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(R.color.blue), shape = RoundedCornerShape(80.dp))
            .clip(RoundedCornerShape(80.dp))
            .clickable {
                // A null ClickUrl makes the tap do nothing. If openUri throws, onAdClicked is
                // skipped and only a log line remains.
                val _clickUrl = ad.ClickUrl
                if (_clickUrl != null) {
                    try {
                        uriHandler.openUri(_clickUrl)
                        onAdClicked(ad)
                    }catch (ex: Exception) {
                        Log.e("InterstitialAdView", ex.message.toString())
                    }
                }
            }
            .padding(start = 36.dp, top = 14.dp, end = 12.dp, bottom = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The isNullOrEmpty check smart-casts Keyword to a non-null String for the let below.
        // Otherwise a weighted Spacer keeps the arrow at the end.
        if (!ad.Keyword.isNullOrEmpty()) {
            Text(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .weight(1f),
                text = ad.Keyword.let {
                    // Splits on single spaces and uppercases only a lowercase first character; the
                    // rest of each word is kept. Example: "cheap  flights to NYC" becomes "Cheap
                    // Flights To NYC", because the empty word between the two spaces stays empty
                    // and the spacing is kept.
                    it.split(" ").joinToString(" ") { word ->
                        when (word) {
                            "" -> word
                            else -> {
                                when (word[0].isLowerCase()) {
                                    true -> word[0].titlecase(Locale.ROOT) + word.substring(1)
                                    else -> word[0] + word.substring(1)
                                }
                            }
                        }
                    }
                },
                fontSize = 18.sp,
                color = colorResource(R.color.white),
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        } else Spacer(modifier = Modifier.weight(1f))
        // The arrow is a square 15% of the row's width, drawn in blue on a white circle.
        Image(
            painter = painterResource(R.drawable.arrow_circle_right),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(0.15f)
                .aspectRatio(1f)
                .background(
                    color = colorResource(R.color.white),
                    shape = CircleShape
                )
                .padding(8.dp),
            colorFilter = ColorFilter.tint(colorResource(R.color.blue))
        )
    }
}

@Composable
fun DetailKeywordItem(
    ad: InterstitialKeywordAd,
    onAdImpression: (InterstitialKeywordAd) -> Unit,
    onAdClicked: (InterstitialKeywordAd) -> Unit
) {
    val uriHandler = LocalUriHandler.current

    // Sends the same impression POST as BasicKeywordItem, with the same rule that onAdImpression
    // fires only after the request returns.
    LaunchedEffect(Unit) {
        val _impressionURL = ad.PostImpressionTrackingMeta.ImpressionURL
        val bodyStr = Gson().toJson(ad.PostImpressionTrackingMeta.Body)
        Log.d("InterstitialAdView", "send impression - ${ad.Keyword}")
        if (_impressionURL != null) {
            try {
                val api = RetrofitInstance.adsApi
                api.requestPOSTImpression(
                    url = _impressionURL,
                    body = bodyStr.toRequestBody("application/json; charset=utf-8".toMediaType())
                )

                onAdImpression(ad)
            } catch (ex: Exception) {
                Log.e("InterstitialAdView", ex.message.toString())
            }
        }
    }

    // Only the top-end and bottom-start corners are rounded.
    val shape = RoundedCornerShape(topEnd = 25.dp, bottomStart = 25.dp)
    // The outer Box stacks two children. The card is inset 8dp at the end and 23dp at the bottom,
    // and the "see it" pill, aligned BottomEnd, overlaps the card's lower-right corner inside that
    // inset.
    Box(modifier = Modifier.fillMaxWidth()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 8.dp, bottom = 23.dp)
                .background(color = colorResource(R.color.light_blue), shape = shape)
                .clip(shape)
                .clickable {
                    // Tapping anywhere on the card opens ClickUrl, with the same null and failure
                    // handling as the pill below.
                    val _clickUrl = ad.ClickUrl
                    if (_clickUrl != null) {
                        try {
                            uriHandler.openUri(_clickUrl)
                            onAdClicked(ad)
                        }catch (ex: Exception) {
                            Log.e("InterstitialAdView", ex.message.toString())
                        }
                    }
                }
                .padding(15.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The card's "Ad" label appears only when there is a keyword; the 34dp spacer
                // below is always kept.
                if (!ad.Keyword.isNullOrEmpty()) InterstitialAdIndicator(modifier = Modifier.align(Alignment.End))
                Spacer(modifier = Modifier.padding(top = 34.dp))
                // Both the title and the detail text depend on a non-empty Keyword, so a
                // keyword-less ad shows an empty card of spacers.
                if (!ad.Keyword.isNullOrEmpty()) {
                    Text(
                        text = ad.Keyword.let {
                            it.split(" ").joinToString(" ") { word ->
                                when (word) {
                                    "" -> word
                                    else -> {
                                        when (word[0].isLowerCase()) {
                                            true -> word[0].titlecase(Locale.ROOT) + word.substring(1)
                                            else -> word[0] + word.substring(1)
                                        }
                                    }
                                }
                            }
                        },
                        fontSize = 18.sp,
                        color = colorResource(R.color.black),
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )

                    // A null EmailContent or a null Body both render as empty text.
                    val detailMessage = ad.EmailContent?.Body ?: ""

                    Text(
                        modifier = Modifier
                            .padding(top = 18.dp),
                        text = detailMessage,
                        fontSize = 14.sp,
                        color = colorResource(R.color.black)
                    )
                }
                // This bottom gap leaves room inside the card for the overlapping pill.
                Spacer(modifier = Modifier.padding(top = 52.dp))
            }
        }

        // The pill spans 75% of the item's width and is a second tap target for the same ClickUrl.
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .fillMaxWidth(0.75f)
                .background(
                    color = colorResource(R.color.blue),
                    shape = CircleShape
                )
                .clip(CircleShape)
                .clickable {
                    // Same rule as the card: onAdClicked is reported only after openUri succeeds.
                    val _clickUrl = ad.ClickUrl
                    if (_clickUrl != null) {
                        try {
                            uriHandler.openUri(_clickUrl)
                            onAdClicked(ad)
                        } catch (ex: Exception) {
                            Log.e("InterstitialAdView", ex.message.toString())
                        }
                    }
                }
        ) {
            // With no keyword the text is empty, but the pill and its arrow still render and stay
            // clickable.
            Text(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(end = 8.dp),
                text = if (!ad.Keyword.isNullOrEmpty()) {
                    stringResource(R.string.see_it)
                } else "",
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                color = colorResource(R.color.white),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The arrow is a square 20% of the pill's width, pinned to the pill's end over the
            // centered text, which gets 8dp of end padding.
            Image(
                painter = painterResource(R.drawable.arrow_circle_right),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(0.2f)
                    .aspectRatio(1f)
                    .background(
                        color = colorResource(R.color.green),
                        shape = CircleShape
                    )
                    .padding(12.dp)
                    .align(Alignment.CenterEnd),
                colorFilter = ColorFilter.tint(colorResource(R.color.white))
            )
        }
    }
}

@Composable
fun InterstitialAdIndicator(modifier: Modifier = Modifier) {
    // The same dark_dray color is used for the border and the text, so the label reads as a single
    // outline.
    val color = colorResource(id = R.color.dark_dray)
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .border(1.dp, color, shape = RoundedCornerShape(18.dp))
    ) {
        // Setting lineHeight equal to fontSize keeps the fixed "Ad" text tight inside its small
        // bordered box.
        Text(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 10.dp, vertical = 4.dp),
            text = "Ad",
            fontSize = 12.sp,
            color = color,
            lineHeight = 12.sp
        )
    }
}
