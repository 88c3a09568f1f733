package app.performance

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** A list item that shows [content] while [visible] (the drawer's search overlay puts its in-drawer results page in tier 3). */
fun ScrollableTierItem(tierIndex: Int, visible: Boolean, content: @Composable () -> Unit): @Composable LazyItemScope.() -> Unit =
    { if (visible) content() }
