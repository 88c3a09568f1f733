/*
 * Supplies the trailing close button for the user menu top bar. Its click resets the menu through
 * the view model and then pops the back stack, with no exception handling around either call. Its
 * icon comes from ScreenComposables.
 */
package app.inbox.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import inbox.viewmodel.UserMenuViewModel

@Composable
fun RowScope.TopAppBarActions(
    viewModel: UserMenuViewModel,
    navController: NavHostController
) {
    IconButton(
        onClick = CloseAndPopBackPlain(viewModel, navController),
        modifier = Modifier,
        content = ScreenComposables.closeIconContent
    )
}
