/*
 * Draws one tab's icon, tinted as selected when the current destination or any of its parents
 * matches the tab's route.
 */
package app.attachments

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import app.walkthrough.WalkthroughColors

@Composable
internal fun TabItemContent(destination: NavDestination?, tab: Tab) {
    val tint = when {
        // Checking the hierarchy also marks the tab while a nested destination under it is shown.
        // A null destination counts as unselected.
        destination?.hierarchy?.any { it.route == tab.route } == true -> WalkthroughColors.selected
        else -> Color.DarkGray
    }
    val label = tab.label
    // Non-vector icons are cast to a drawable id, drawn smaller and nudged up 1dp.
    when (val icon = tab.icon) {
        is ImageVector -> Icon(icon, label, Modifier.size(28.dp), tint)
        else -> Icon(painterResource(icon as Int), label, Modifier.size(22.dp).offset(y = (-1).dp), tint)
    }
}
