/*
 * Sizes a white bottom app bar from the scaffold's bottom padding with the system navigation bar
 * inset taken out, then draws the caller's content inside it.
 */
package app.inbox.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.material3.BottomAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp

/** Bottom bar as tall as the inner bottom padding minus the navigation bar inset, never negative. */
@Composable
fun InboxBottomBarContent(
    inner: PaddingValues,
    content: @Composable () -> Unit
) {
    val navigationBarHeight = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    // For example, 80dp of inner bottom padding with a 24dp navigation bar gives a 56dp bar, while
    // a 30dp inset over 20dp of padding clamps to 0dp.
    val height = (inner.calculateBottomPadding() - navigationBarHeight).coerceAtLeast(0.dp)
    BottomAppBar(Modifier.height(height), containerColor = Color.White) {
        content()
    }
}
