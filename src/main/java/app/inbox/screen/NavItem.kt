/*
 * Fixed bottom-bar destinations; icon holds either an ImageVector or a drawable resource id, and
 * NavItemIcon tells the two apart when drawing.
 */
package app.inbox.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Edit
import app.R

sealed class NavItem(val icon: Any, val route: String, val label: String) {

    data object Compose : NavItem(Icons.Rounded.Edit, "compose", "Message")

    data object Inbox : NavItem(R.drawable.home, "inbox", "Inbox")
}
