/*
 * Draws a numeric count badge pinned to the top-end corner of wrapped content. drawBadgedContent
 * lays the content out inside a Box and overlays drawNumberBadge, which needs that BoxScope to
 * align itself. It does so only when the count is positive. The badge is a bold white label on a
 * filled circle with a soft shadow and a faint border, and it widens with the label's length.
 */
package app.ui.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object BadgeComposables {

    @Composable
    fun BoxScope.drawNumberBadge(minSize: Int, bgColor: Color) {
        // Counts of three or more digits get narrower side padding to keep the wider label
        // compact; for example, 150 uses 4.dp per side and 42 uses 8.dp.
        val horizontalPadding: Dp = if (minSize > 99) 4.dp else 8.dp
        val verticalPadding: Dp = 4.dp
        // Labels are capped, so 12345 displays as 9999+ while 9999 still shows in full.
        val text = if (minSize > 9999) {
            "9999+"
        } else {
            minSize.toString()
        }
        // The modifier order matters here. Shadow and border are laid on the outer bounds first,
        // and background follows clip, so the fill stays inside the circle.
        Row(
            modifier = Modifier
                .defaultMinSize(minWidth = 16.dp, minHeight = 16.dp)
                .shadow(
                    elevation = 2.dp,
                    shape = CircleShape,
                    clip = false,
                    ambientColor = Color.Black,
                    spotColor = Color.Black
                )
                .border(1.dp, bgColor.copy(alpha = 0.2f), CircleShape)
                .align(Alignment.TopEnd)
                .clip(CircleShape)
                .background(bgColor)
        ) {
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding),
                color = Color.White,
                maxLines = 1,
                style = TextStyle(
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif,
                    letterSpacing = 0.5.sp,
                    lineHeight = 16.sp
                )
            )
        }
    }

    @Composable
    fun drawBadgedContent(
        minSize: Int,
        bgColor: Color,
        content: @Composable () -> Unit
    ) {
        Box(contentAlignment = Alignment.Center) {
            // The 4.dp top inset lets the badge, aligned to the Box's top edge, overhang the
            // content slightly.
            Row(modifier = Modifier.padding(top = 4.dp)) {
                content()
            }
            // Zero or negative counts draw no badge at all.
            if (minSize > 0) {
                drawNumberBadge(minSize, bgColor)
            }
        }
    }
}
