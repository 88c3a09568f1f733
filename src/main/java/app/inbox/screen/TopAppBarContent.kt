/*
 * A back-arrow button whose click only pops the given controller's back stack. Its content
 * description is null, so the icon is treated as decorative.
 */
package app.inbox.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
fun TopAppBarContent(
    navController: NavHostController
) {
    IconButton(onClick = NavigateUpAction(navController)) {
        Icon(Icons.Default.ArrowBack, contentDescription = null)
    }
}
