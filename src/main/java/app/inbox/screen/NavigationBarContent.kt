/*
 * Fills a navigation bar row with one NavigationBarItem per NavItem, in list order. The current
 * back-stack entry is observed as state, so a route change recomposes the row and moves the
 * selection. Each item's selected flag, icon and label test the destination hierarchy against the
 * item's route, and clicks go through NavItemClick.
 */
package app.inbox.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.currentBackStackEntryAsState
import app.sms.inbox.SmsInboxAction
import app.sms.inbox.SmsInboxState
import app.ui.theme.indicator
import app.ui.theme.onSurface
import app.ui.theme.primary

@Composable
internal fun RowScope.NavigationBarContent(
    navController: NavController,
    items: List<NavItem>,
    onNavigate: (SmsInboxAction) -> Unit,
    navigator: SmsInboxState
) {
    // This is null until the controller has a back-stack entry, which leaves every item
    // unselected.
    val backStackEntry by navController.currentBackStackEntryAsState()
    val currentDestination = backStackEntry?.destination

    // An empty items list renders an empty row.
    items.forEach { item ->
        NavigationBarItem(
            selected = currentDestination?.hierarchy?.any { it.route == item.route } == true,
            onClick = NavItemClick(item, onNavigate, navigator, navController),
            icon = { NavItemIcon(currentDestination, item) },
            label = { NavItemLabel(currentDestination, item) },
            colors = NavigationBarItemDefaults.colors(
                selectedIconColor = primary,
                selectedTextColor = primary,
                indicatorColor = indicator,
                unselectedIconColor = onSurface,
                unselectedTextColor = onSurface
            )
        )
    }
}
