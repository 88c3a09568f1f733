/*
 * Shows one news result as a full-width card, with a text column on the left and an image box on
 * the right. The caller passes the painter for the small source icon, while the right-hand image
 * comes from NewsImage using the item's imageUrl. The item's provider decides the badge's
 * background, padding and text color. The row's intrinsic height lets the image box match the text
 * column's height.
 */
package app.search.ui

import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import news.NewsItem
import platform.builders.AppColors

@Composable
fun NewsCardContent(newsItem: NewsItem, painter: Painter) {
    Card(modifier = Modifier.fillMaxWidth(), colors = CardDefaults.cardColors()) {
        // Sizing the row with IntrinsicSize.Min gives the Box below a bounded height, so its
        // fillMaxHeight matches the text column instead of having no limit.
        Row(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this column the width left over after the image box is measured, so
            // long titles wrap rather than pushing the image out of the card.
            Column(modifier = Modifier.height(IntrinsicSize.Min).weight(1f).padding(16.dp)) {
                // Source badge, highlighted for the "GoodFindGuru" provider
                Row(
                    modifier = Modifier
                        .background(
                            if (newsItem.provider == "GoodFindGuru") AppColors.HighlightBackground else Color.Transparent,
                            RoundedCornerShape(6.dp)
                        )
                        .padding(if (newsItem.provider == "GoodFindGuru") 4.dp else 0.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The caller's painter is cropped into a 16dp rounded square, and the light
                    // grey background shows behind any transparent part of it.
                    androidx.compose.foundation.Image(
                        painter = painter,
                        contentDescription = "News image",
                        modifier = Modifier.size(16.dp).clip(RoundedCornerShape(8.dp)).background(Color(0xFFE9E9E9)),
                        contentScale = ContentScale.Crop,
                        alignment = Alignment.Center
                    )
                    // The same provider check as the badge background applies here: the
                    // highlighted provider gets the primary color and every other provider gets
                    // the normal text color. One line keeps the badge a fixed height.
                    Text(
                        text = newsItem.sourceName,
                        modifier = Modifier.padding(start = 4.dp).align(Alignment.CenterVertically),
                        color = if (newsItem.provider == "GoodFindGuru") AppColors.Primary else AppColors.TextColor,
                        fontSize = MaterialTheme.typography.labelSmall.fontSize,
                        fontFamily = FontFamily(Font(2131296261)),
                        lineHeight = 16.sp,
                        maxLines = 1
                    )
                }
                Spacer(modifier = Modifier.height(4.dp))
                // Limiting the title to three lines with an ellipsis caps the column's height, and
                // so caps the height of the image box.
                Text(
                    text = newsItem.title,
                    color = AppColors.TextColor,
                    fontSize = MaterialTheme.typography.titleSmall.fontSize,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
                Spacer(modifier = Modifier.height(4.dp))
            }
            Box(modifier = Modifier.fillMaxHeight().padding(12.dp), contentAlignment = Alignment.Center) {
                NewsImage(
                    imageUrl = newsItem.imageUrl,
                    height = 0f,
                    cornerRadius = 0f
                )
            }
        }
    }
}
