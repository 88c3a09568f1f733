/*
 * Draws a bottom-bar item's icon, sized from the screen size class and tinted primary when the
 * current destination or any of its parents has the item's route, onSurface otherwise. ImageVector
 * icons go straight to Icon; any other icon is treated as a drawable id and loaded through
 * painterResource.
 */
package app.inbox.screen

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import com.pelnevan.sms.ScreenSize
import app.ui.theme.scaledDp
import app.ui.theme.onSurface
import app.ui.theme.primary
import app.ui.util.dimension

@Composable
internal fun NavItemIcon(destination: NavDestination?, item: NavItem) {
    // A null destination counts as unselected, because the safe-call chain yields null, which is
    // not equal to true.
    val selected = destination?.hierarchy?.any { it.route == item.route } == true
    val tint = if (selected) primary else onSurface
    // Icon size grows with the screen size bucket.
    val iconSize = scaledDp(
        when (ScreenSize.sizeClass()) {
            2 -> dimension(26)
            3 -> dimension(28)
            4 -> dimension(30)
            else -> dimension(22)
        }
    )
    val icon = item.icon
    if (icon is ImageVector) {
        Icon(
            imageVector = icon,
            contentDescription = item.label,
            modifier = Modifier.size(iconSize),
            tint = tint
        )
    } else {
        // An icon that is neither an ImageVector nor an Int fails the cast here.
        Icon(
            painter = painterResource(icon as Int),
            contentDescription = item.label,
            modifier = Modifier.size(iconSize),
            tint = tint
        )
    }
}
