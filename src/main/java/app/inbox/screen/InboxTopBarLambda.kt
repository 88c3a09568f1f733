/*
 * Supplies the top bar's back button, which delegates each tap to PopBackStackAction and draws the
 * shared back icon.
 */
package app.inbox.screen

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

/** Back button that pops the navigation back stack. */
@Composable
internal fun BackNavigationIcon(navController: NavController) {
    IconButton(
        onClick = { PopBackStackAction(navController) },
        modifier = Modifier,
        content = SettingsComposables.backIcon
    )
}
