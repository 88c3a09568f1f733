/*
 * Builds the "Shortcuts" card on the search screen. It shows either a row of recent-app chips or
 * an animated grey placeholder while that list is not yet available. ShortcutsOrPlaceholder picks
 * between the two by checking whether the list is null. The placeholder repeats the loaded
 * layout's column, title, spacer, card and padding, so both states take up similar space. The
 * placeholder's four fixed slots are filled with a moving gradient brush.
 */
package app.search.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.apps.InstalledApp

@Composable
fun ShortcutsSection(recentApps: List<InstalledApp>, historyRef: SearchHistoryEventRef?) {
    val context = LocalContext.current
    // A single remembered interaction source is created here and handed to every chip, rather than
    // one per chip.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = Modifier.fillMaxWidth(1f).padding(16.dp),
    ) {
        SectionTitle("Shortcuts")
        Spacer(modifier = Modifier.height(16.dp))
        Card(
            modifier = Modifier.fillMaxWidth(1f),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(1f).padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Every chip receives the same context and historyRef, which may be null.
                // SpaceBetween pushes the first and last chips to the row edges, so the gaps
                // change with the number of apps.
                recentApps.forEach { app ->
                    RecentAppChip(
                        app = app,
                        interactionSource = interactionSource,
                        historyRef = historyRef,
                        context = context,
                    )
                }
            }
        }
    }
}

/**
 * Animates a float from 0 to 300 over 1200 ms with linear easing, restarting each cycle. It turns
 * that float into a diagonal gradient and passes it to BrushCards.
 */
@Composable
fun LoadingShimmer() {
    val colors = listOf(
        Color.LightGray.copy(alpha = 0.3f),
        Color.LightGray.copy(alpha = 0.5f),
        Color.LightGray.copy(alpha = 0.3f)
    )
    val transition = rememberInfiniteTransition(label = "")
    // Example: at 600 ms progress is 150, so the gradient runs from (0,0) to (150,150) px. At 1200
    // ms it jumps back to 0 instead of reversing.
    val progress by transition.animateFloat(
        initialValue = 0f,
        targetValue = 300f,
        animationSpec = infiniteRepeatable(
            animation = tween(1200, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = ""
    )
    // The gradient end follows the animated progress, which moves the shimmer diagonally.
    val brush = remember(progress) {
        // The brush is rebuilt on each progress change, which means every animation frame. The
        // 0.3/0.5/0.3 alpha stops put a more opaque band in the middle, and past the end point the
        // default clamp mode paints the last colour.
        Brush.linearGradient(
            colors = colors,
            start = Offset.Zero,
            end = Offset(progress, progress)
        )
    }
    BrushCards(brush = brush)
}

@Composable
fun ShortcutsOrPlaceholder(recentApps: List<InstalledApp>?, historyRef: SearchHistoryEventRef?) {
    // Null means the recent apps are not available yet. An empty list counts as loaded and renders
    // the titled card with no chips.
    if (recentApps == null) {
        LoadingShimmer()
    } else {
        ShortcutsSection(recentApps, historyRef)
    }
}

/**
 * Copies ShortcutsSection's outer structure but fills the row with four placeholder slots, all
 * painted with the given brush.
 */
@Composable
fun BrushCards(brush: Brush) {
    Column(
        modifier = Modifier.fillMaxWidth(1f).padding(16.dp),
    ) {
        SectionTitle("Shortcuts")
        Spacer(modifier = Modifier.height(16.dp))
        Card(
            modifier = Modifier.fillMaxWidth(1f),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(1f).padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each slot takes weight 1f, so the four share the row width equally and
                // SpaceBetween has no spare space left to spread.
                repeat(4) {
                    Column(
                        modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The background brush is drawn in each box's own coordinates, so every
                        // circle and bar shows its own copy of the sweep rather than one sweep
                        // across the card.
                        Box(
                            modifier = Modifier.size(54.dp).background(brush, CircleShape)
                        )
                        Spacer(modifier = Modifier.height(13.dp))
                        // The bar's height comes from 14 sp through spToDp rather than a fixed dp
                        // value, while its 60 dp width is fixed.
                        Box(
                            modifier = Modifier.height(spToDp(14.sp)).width(60.dp)
                                .background(brush, shape = RoundedCornerShape(4.dp))
                        )
                    }
                }
            }
        }
    }
}
