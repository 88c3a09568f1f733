/*
 * Draws a bottom-bar item's label in bodyLarge size, primary when selected and onSurface
 * otherwise, using the same route match against the hierarchy as NavItemIcon so that text and icon
 * change color together.
 */
package app.inbox.screen

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import app.ui.theme.onSurface
import app.ui.theme.primary

@Composable
internal fun NavItemLabel(destination: NavDestination?, item: NavItem) {
    val selected = destination?.hierarchy?.any { it.route == item.route } == true
    Text(
        text = item.label,
        color = if (selected) primary else onSurface,
        fontSize = MaterialTheme.typography.bodyLarge.fontSize
    )
}
