/*
 * Draws one search-result ad card, a placeholder card while an ad is missing, and the small
 * helpers both use. AdSlot is the entry point: it looks up the ad for a list index and either
 * renders NativeAdCard or shows LoadingCard and dispatches an update action through the same
 * onAction callback. NativeAdCard loads the image with Coil, swaps between shimmer, fallback and
 * loaded image by painter state, and routes card and button clicks back through onAction with the
 * ad and index. LoadingCard copies the card's sizes so the slot keeps roughly the same footprint
 * when the real ad arrives.
 */
package app.search.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.nativead.model.NativeAd2
import app.search.SearchAction
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.pelnevan.sms.FontScaleUtil

/**
 * Bottom padding is zero, so in a vertical list the 16dp gap between cards comes only from each
 * card's top padding.
 */
@Composable
fun NativeAdCard(nativeAd: NativeAd2, index: Int, onAction: (SearchAction) -> Unit) {
    val horizontal = 16.dp
    Card(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(
                start = horizontal,
                top = horizontal,
                end = horizontal,
                bottom = 0.dp
            ),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        // The whole card area is clickable, and the click is built from onAction, the ad and its
        // index; the button below has its own handler built from the same three values.
        Box(
            modifier = Modifier
                .fillMaxSize(1f)
                .clickable(onClick = NativeAdClickAction(onAction, nativeAd, index))
                .clip(RoundedCornerShape(8.dp))
        ) {
            // Content Row
            Row(
                modifier = Modifier
                    .padding(12.dp)
                    .height(IntrinsicSize.Min), // Constrain row height to image height
                verticalAlignment = Alignment.Top
            ) {
                // Image and badge share this 124dp box, and LoadingCard hardcodes the same value,
                // so change both together.
                val imageSize = 124.dp

                // Ad Image
                Box(modifier = Modifier.size(imageSize)) {
                    // The request size is the 124dp box passed through dpToPx for both sides, and
                    // crossfade animates the switch from shimmer to the loaded image.
                    val painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .data(nativeAd.getImageUrl())
                            .size(Size(dpToPx(imageSize), dpToPx(imageSize)))
                            .crossfade(true)
                            .build()
                    )
                    // The first branch covers Loading and the second Error; the else branch draws
                    // the painter for every other state, including the idle state before the
                    // request starts.
                    when (painter.state) {
                        is AsyncImagePainter.State.Loading -> {
                            Box(
                                modifier = Modifier
                                    .size(imageSize)
                                    .background(shimmerBrush(), RoundedCornerShape(8.dp))
                            )
                        }

                        is AsyncImagePainter.State.Error -> {
                            // On failure the message is passed to this call and a bundled drawable
                            // is drawn in place of the remote image, with the same size, clip and
                            // crop as a loaded image.
                            wd.a_2.a.b("Unable to load news cover image")
                            Image(
                                painter = painterResource(id = 2131230994),
                                contentDescription = "Advertiser Image",
                                modifier = Modifier
                                    .size(imageSize)
                                    .clip(RoundedCornerShape(10.dp)),
                                contentScale = ContentScale.Crop
                            )
                        }

                        else -> {
                            Image(
                                painter = painter,
                                contentDescription = "Advertiser Image",
                                modifier = Modifier
                                    .size(imageSize)
                                    .clip(RoundedCornerShape(10.dp)),
                                contentScale = ContentScale.Crop
                            )
                        }
                    }

                    // "Ad" badge, sized by the current font scale level
                    val badgeSize = when (FontScaleUtil.fontScaleLevel()) {
                        // Levels 2 to 4 grow the badge by 2dp each step; any other level,
                        // including 1, 0 or anything above 4, falls back to 24dp.
                        2 -> 26.dp
                        3 -> 28.dp
                        4 -> 30.dp
                        else -> 24.dp
                    }
                    // Drawn after the image inside the same Box, so it overlaps the image's
                    // top-start corner; its top-start and bottom-end radii match the image's 10dp
                    // clip.
                    Box(
                        modifier = Modifier
                            .size(badgeSize)
                            .background(
                                Color(0xFF4D65FE),
                                RoundedCornerShape(topStart = 10.dp, bottomEnd = 10.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "Ad",
                            color = Color.White,
                            fontSize = MaterialTheme.typography.bodySmall.fontSize
                        )
                    }
                }

                Spacer(modifier = Modifier.width(16.dp))

                // Ad Content
                val displayTitle = capitalizeWords(nativeAd.getEmailContent().getTitle())
                // Summary and description come from the same content object as the title and are
                // capitalized the same way.
                val displaySummary1 = capitalizeWords(nativeAd.getEmailContent().getSummary())
                val displaySummary2 = capitalizeWords(nativeAd.getEmailContent().getDescription())

                // fillMaxHeight stretches the column to the row's height, and SpaceBetween spreads
                // the texts and button over it; if the text's minimum height exceeds 124dp, the
                // row grows to fit it instead.
                Column(
                    modifier = Modifier
                        .padding(start = 0.dp, top = 4.dp, end = 0.dp, bottom = 0.dp)
                        .weight(1f)
                        .fillMaxHeight(1f),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Title
                    Text(
                        text = displayTitle,
                        color = Color(0xFF333333),
                        fontSize = MaterialTheme.typography.bodySmall.fontSize,
                        fontWeight = FontWeight.SemiBold
                    )
                    // Title has no maxLines, so a long title wraps and pushes the row taller,
                    // while the summary is cut to one line and the description to two.
                    Spacer(modifier = Modifier.height(FontScaleUtil.dimens.textGap()))

                    // Summary
                    Text(
                        text = displaySummary1,
                        color = Color(0xFF333333),
                        fontSize = MaterialTheme.typography.titleSmall.fontSize,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.height(FontScaleUtil.dimens.textGap()))

                    Text(
                        text = displaySummary2,
                        color = Color(0xFF333333),
                        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                        maxLines = 2
                    )
                    Spacer(modifier = Modifier.height(FontScaleUtil.dimens.textGap()))

                    Button(
                        onClick = NativeAdButtonClickAction(onAction, nativeAd, index),
                        modifier = Modifier.fillMaxWidth(1f),
                        shape = RoundedCornerShape(24.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF4D65FE))
                    ) {
                        // Button content is delegated, so the label depends only on the ad passed
                        // in.
                        NativeAdButtonContent(nativeAd)
                    }
                }
            }
        }
    }
}

/**
 * Mirrors NativeAdCard's geometry (16dp outer padding, 12dp inset, 124dp block, 16dp gap, column
 * with a 36dp bar at the bottom) using flat grey shapes.
 */
@Composable
fun LoadingCard() {
    val placeholderColor = Color(0xFFE9E9E9)
    val horizontal = 16.dp
    // Modifier order matters: the first padding acts as the outer margin, the background fills
    // what is left, and the second padding insets the content inside that white area.
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(
                start = horizontal,
                top = horizontal,
                end = horizontal,
                bottom = 0.dp
            )
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(12.dp)
    ) {
        Row(modifier = Modifier.height(IntrinsicSize.Min)) {
            Box(
                modifier = Modifier
                    .size(124.dp)
                    .background(placeholderColor, RoundedCornerShape(8.dp))
            )
            Spacer(modifier = Modifier.width(horizontal))
            Column(
                modifier = Modifier
                    .padding(start = 0.dp, top = 4.dp, end = 0.dp, bottom = 0.dp)
                    .weight(1f)
                    .fillMaxHeight(1f),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // Bar heights are spToDp(16.sp), so the grey bars follow the same conversion as
                // text of that size.
                PlaceholderBar(widthDp = 120.dp, heightDp = spToDp(16.sp), color = placeholderColor)
                PlaceholderBar(widthDp = 180.dp, heightDp = spToDp(16.sp), color = placeholderColor)
                PlaceholderBar(widthDp = 160.dp, heightDp = spToDp(16.sp), color = placeholderColor)
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .height(36.dp)
                        .background(placeholderColor, RoundedCornerShape(12.dp))
                )
            }
        }
    }
}

/**
 * Each composition of a slot either renders the ad stored at this index or shows a placeholder.
 */
@Composable
fun AdSlot(
    allNativeAds: Map<Int, NativeAd2>,
    index: Int,
    onAction: SearchActionHandler
) {
    // Once the map holds the index, the next composition takes this branch and replaces the
    // placeholder with the card.
    if (allNativeAds.containsKey(index)) {
        allNativeAds.get(index)?.let {
            NativeAdCard(nativeAd = it, index = index, onAction = onAction)
        } ?: run {
            LoadingCard()
        }
    } else {
        LoadingCard()
        // Dispatched from composition with this index and false, so it runs on every composition
        // in which the key is still absent.
        onAction(SearchAction.UpdateYahooNativeAds(index, false))
    }
}

@Composable
fun PlaceholderBar(
    widthDp: Dp,
    heightDp: Dp,
    color: Color
) {
    Spacer(
        modifier = Modifier
            .width(widthDp)
            .height(heightDp)
            .background(
                color,
                RoundedCornerShape(4.dp)
            )
    )
}

/**
 * Splits on single spaces, so runs of spaces survive as empty pieces: "hello  world" becomes
 * "Hello  World". Only each first character changes, so "iPHONE" becomes "IPHONE", and "" returns
 * "".
 */
fun capitalizeWords(str: String): String {
    return str.split(' ').joinToString(" ") { word ->
        word.replaceFirstChar { it.uppercaseChar() }
    }
}

/**
 * Returns a diagonal gradient whose end point slides from the origin to (300, 300) and restarts
 * every 1200 ms.
 */
@Composable
fun shimmerBrush(): Brush {
    val slotColor = Color.LightGray
    // The bright stop is in the middle, so at a progress of 150 the highlight sits near (75, 75),
    // halfway along the gradient line.
    val shimmerColors = listOf(
        slotColor.copy(alpha = 0.3f),
        slotColor.copy(alpha = 0.7f),
        slotColor.copy(alpha = 0.3f)
    )

    val transition by rememberInfiniteTransition(label = "").animateFloat(
        initialValue = 0f,
        targetValue = 300f,
        animationSpec = infiniteRepeatable(
            animation = tween(1200, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = ""
    )

    // Keyed on the animated value, so a new brush is built whenever the value changes and the
    // background recomposes with it.
    return remember(transition) {
        Brush.linearGradient(
            colors = shimmerColors,
            start = Offset(0f, 0f),
            end = Offset(transition, transition)
        )
    }
}
