/*
 * Draws a tinted, rounded help row for the GIF grid: a leading icon with a prompt text, then a
 * trailing icon whose tap sends SearchAction.HideGifTapHelpTooltip to onAction through
 * TrendingClickAction. Both icons take their size from scaledSize of ScreenSize.iconDimension, and
 * the prompt's font size is picked from ScreenSize.sizeClassIndex().
 */
package app.media.gif

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.dimens.scaledSize
import app.ui.theme.AccentColor
import com.pelnevan.sms.ScreenSize
import gif.search.SearchAction

/**
 * Tap help row of the GIF grid; its trailing icon hides the tooltip.
 */
@Composable
fun N.u_2.EmptyStateContent(
    onAction: (SearchAction) -> Unit
) {
    // Clip runs before background so the 0.1 alpha accent fill follows the 16dp corners; padding
    // comes last, so the fill also covers the inset area around the children.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(AccentColor.copy(alpha = 0.1f))
            .padding(horizontal = 4.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Grouping icon and text keeps them together; SpaceEvenly then spreads three children,
        // this group, the spacer and the trailing icon, with equal gaps.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(2131231393),
                contentDescription = "GIF",
                modifier = Modifier.size(scaledSize(ScreenSize.iconDimension.value())),
                tint = AccentColor
            )
            Spacer(modifier = Modifier.size(8.dp))
            val scale = ScreenSize.scale
            Text(
                text = "Tap to send a GIF or Sticker",
                color = M0.v_2.c,
                // Font size depends on the screen size class
                fontSize = when (ScreenSize.sizeClassIndex()) {
                    // Index 1 gives 18sp, 2 gives 15sp, 3 and 4 give 13sp; any other value, such
                    // as 0, falls back to 18sp.
                    1 -> 18.sp
                    2 -> 15.sp
                    3 -> 13.sp
                    4 -> 13.sp
                    else -> 18.sp
                },
                textAlign = TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.size(8.dp))
        // remember(onAction) keeps one TrendingClickAction while onAction stays the same and
        // builds a new one when it changes, so taps always reach the current callback.
        Icon(
            imageVector = m0.f_2.a(),
            contentDescription = "GIF",
            modifier = Modifier
                .size(scaledSize(ScreenSize.iconDimension.value()))
                .clickable(onClick = remember(onAction) { TrendingClickAction(onAction) }),
            tint = M0.v_2.d
        )
    }
}
