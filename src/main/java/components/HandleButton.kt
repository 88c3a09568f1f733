/*
 * Draws a small rounded bar in the theme's outline-variant colour inside a tappable box; the
 * caller's modifier goes on the outer box, so it places the whole touch area.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * A small handle bar that runs onClick when tapped.
 */
@Composable
fun HandleButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // clickable comes before padding, so the 8 dp border is tappable too: the 32 by 4 dp bar gets
    // a 48 by 20 dp touch target.
    Box(modifier = modifier.clickable(onClick = onClick).padding(8.dp)) {
        Box(
            modifier = Modifier
                .size(width = 32.dp, height = 4.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(MaterialTheme.colorScheme.outlineVariant)
        )
    }
}
