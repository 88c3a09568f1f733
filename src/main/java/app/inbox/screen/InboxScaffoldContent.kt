/*
 * Builds the settings top bar, with its title and back icon taken from SettingsComposables; the
 * back button pops the navigation stack through BackNavigationIcon.
 */
package app.inbox.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.ui.theme.TopBarColor

/** Top app bar with a back button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun InboxScaffoldContent(
    navController: NavController
) {
    // TopAppBar is experimental in Material3, which is why the function opts in.
    TopAppBar(
        title = SettingsComposables.settingsTitle,
        navigationIcon = { BackNavigationIcon(navController) },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = TopBarColor)
    )
}
