/*
 * Renders the news cards in search. NewsPage looks up one index in the content map and shows
 * either a gray loading placeholder or a full news card. A missing key makes it request that
 * content through onAction, while a key mapped to null is treated as pending and only shows the
 * placeholder. NewsItemContent loads the card image with Coil and picks spacing and corner
 * rounding from the index. The private helpers draw images, gray bars and unit conversions.
 */
package app.search.ui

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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.search.SearchAction
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Precision
import coil.size.Scale

@Composable
fun NewsItemContent(
    content: NewsContent,
    onAction: (SearchAction) -> Unit,
    source: EventSource,
    index: Int,
) {
    val context = LocalContext.current

    val imagePainter = rememberAsyncImagePainter(
        remember(content.imageUrl) {
            ImageRequest.Builder(context)
                .data(content.imageUrl)
                .build()
        },
    )

    // Worked example: index 1 gets 12dp top space and rounded top corners, and index 2 gets
    // rounded bottom corners because 2 % 4 == 2. Index 3 gets neither, index 4 rounds its top with
    // 12dp space again, and index 6 rounds its bottom. Cards 4 to 6, 8 to 10 and so on form
    // rounded groups, and index 0 also counts as a group start.
    val topSpace = if (index == 1 || index % 4 == 0) 12 else 8
    val topRectangleStyle = index == 1 || index % 4 == 0
    val bottomRectangleStyle = index % 4 == 2

    Card(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 0.dp, top = topSpace.dp)
                .clickable(onClick = NewsCardClickAction(onAction, content, source)),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.news_card_background)),
        shape =
            RoundedCornerShape(
                topStart = if (topRectangleStyle) 26.dp else 0.dp,
                topEnd = if (topRectangleStyle) 26.dp else 0.dp,
                bottomEnd = if (bottomRectangleStyle) 26.dp else 0.dp,
                bottomStart = if (bottomRectangleStyle) 26.dp else 0.dp,
            ),
    ) {
        NewsCardContent(newsItem = content, painter = imagePainter)
    }
}

@Composable
private fun NewsCardContent(
    content: NewsContent,
    imagePainter: AsyncImagePainter,
) {
    Row(
        modifier =
        Modifier
            .height(IntrinsicSize.Min),
    ) {
        Image(
            painter = imagePainter,
            contentDescription = "News image",
            modifier =
                Modifier
                    .size(124f.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color(0xFFE9E9E9)),
            contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.width(8.dp))
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(top = 4.dp),
        ) {
            // The width is the density-scaled pixel count of the dp value, and toDp passes 16.sp
            // on as the number 16, which Divider reads as dp.
            Divider((120).dp.toPixels().toFloat(), 16.sp.toDp(), Color(0xFFE9E9E9))
            Spacer(Modifier.width(8.dp))
            Divider((180).dp.toPixels().toFloat(), 16.sp.toDp(), Color(0xFFE9E9E9))
            Divider((160).dp.toPixels().toFloat(), 16.sp.toDp(), Color(0xFFE9E9E9))
        }
    }
}

/**
 * Gray skeleton of a news card: a 124dp square, three bars and a 36dp-tall block on a white
 * rounded background.
 */
@Composable
private fun LoadingPlaceholder() {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 0.dp, top = 16.dp)
                .background(
                    color = Color.White,
                    RoundedCornerShape(8.dp),
                ).padding(12.dp),
    ) {
        // IntrinsicSize.Min gives the row the intrinsic height of its children, set by the 124dp
        // box. The fillMaxHeight column then matches that height, and SpaceBetween spreads its
        // items over it.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
        ) {
            Box(
                Modifier
                    .size((124).dp)
                    .background(color = Color(0xFFE9E9E9), RoundedCornerShape(8.dp)),
            )

            Spacer(Modifier.width(16.dp))
            Column(
                modifier =
                    Modifier
                        .padding(top = 4.dp)
                        .weight(1f)
                        .fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                Divider(120f, 16.sp.toDp(), Color(0xFFE9E9E9))
                Divider(180f, 16.sp.toDp(), Color(0xFFE9E9E9))
                Divider(160f, 16.sp.toDp(), Color(0xFFE9E9E9))
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(36.dp)
                        .background(Color(0xFFE9E9E9), RoundedCornerShape(12.dp)),
                )
            }
        }
    }
}

@Composable
private fun NewsImage(url: String, size: Float = 124f, shape: Float = 16f, background: Color = Color(0xFFE9E9E9)) {
    val context = LocalContext.current
    // Converts the target side to whole pixels with the current density, which Coil uses as the
    // decode size. For example, 124dp at density 2.0 gives 248px.
    val targetSizePx = with(LocalDensity.current) { size.dp.roundToPx() }

    val imagePainter =
        rememberAsyncImagePainter(
            remember(url, targetSizePx) {
                // Precision.INEXACT lets Coil deliver an image larger than the target. Memory and
                // disk caching are both on, and crossfade is off, so images appear without fading
                // in.
                ImageRequest
                    .Builder(context)
                    .data(url)
                    .size(targetSizePx, targetSizePx)
                    .precision(Precision.INEXACT)
                    .scale(Scale.FILL)
                    .allowHardware(true)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .crossfade(false)
                    .build()
            },
        )
    Image(
        painter = imagePainter,
        contentDescription = "News image",
        modifier =
            Modifier
                .size(size.dp)
                .clip(RoundedCornerShape(shape.dp))
                .background(background),
        contentScale = ContentScale.Crop,
    )
}

/**
 * Plain rounded rectangle used as a placeholder bar; all sizes are read as dp, with 4dp corners by
 * default.
 */
@Composable
private fun Divider(
    width: Float,
    height: Float,
    color: Color,
    shape: Float = 4f,
) {
    Box(
        Modifier
            .width(width.dp)
            .height(height.dp)
            .background(color, RoundedCornerShape(shape.dp)),
    )
}

/**
 * Truncates toward zero: 121.dp at density 2.625 is 317.625px and becomes 317.
 */
@Composable
private fun Dp.toPixels(): Int = with(LocalDensity.current) { this@toPixels.toPx().toInt() }

/**
 * Returns the raw number with no density or font scaling, so 16.sp gives 16f.
 */
@Composable
private fun TextUnit.toDp(): Float = this.value

@Composable
fun NewsPage(
    allNewsContent: Map<Int, NewsContent?>,
    index: Int,
    onAction: (SearchAction) -> Unit,
    source: EventSource,
) {
    // onAction runs during composition, so the request is sent again on each recomposition while
    // the key stays absent.
    if (!allNewsContent.containsKey(index)) {
        LoadingPlaceholder()

        // Content for this index has not been requested yet
        onAction(SearchAction.UpdateNewsContent(index, false))
    } else {
        val newsItem = allNewsContent[index]
        if (newsItem != null) {
            NewsItemContent(newsItem, onAction, source, index)
        } else {
            LoadingPlaceholder()
        }
    }
}
