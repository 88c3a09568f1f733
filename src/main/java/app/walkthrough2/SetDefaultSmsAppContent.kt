/*
 * Shows the bold, centered "Set Default SMS App" title in a vertically centered row, sized by the
 * caller and colored from the walkthrough colors.
 */
package app.walkthrough2

import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.walkthrough.LocalWalkthroughColors

@Composable
fun SetDefaultSmsAppContent(tileTextSize: TextUnit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The explicit size, weight, alignment and line height override the h3 style. Only the
        // number of tileTextSize is read, so 20sp gives 24sp lines, and an em size would be read
        // as sp.
        Text(
            text = "Set Default SMS App",
            color = LocalWalkthroughColors.current.textColor,
            fontSize = tileTextSize,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            // line height is the font size plus 4sp
            lineHeight = (tileTextSize.value + 4).sp,
            style = MaterialTheme.typography.h3
        )
    }
}
