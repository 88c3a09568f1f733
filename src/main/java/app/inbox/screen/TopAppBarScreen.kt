/*
 * Builds the user menu's Material 3 top app bar from shared pieces: the title lambda from
 * ScreenComposables, the close action from TopAppBarActions, and a container color from the app
 * theme. The opt-in is required because TopAppBar is marked experimental.
 */
package app.inbox.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import app.ui.theme.topBar
import androidx.navigation.NavHostController
import inbox.viewmodel.UserMenuViewModel
import app.ui.theme.AppColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBarScreen(
    viewModel: UserMenuViewModel,
    navController: NavHostController
) {
    TopAppBar(
        title = ScreenComposables.inboxSuiteTitle,
        actions = { TopAppBarActions(viewModel, navController) },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = AppColors.topBar)
    )
}
