/*
 * This renders the shared top bar with Material 3's TopAppBar, which still needs the experimental
 * opt-in.
 */
package app.common.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/** Top bar of the contact screens: a back arrow that pops the back stack. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContactsTopBar(navHostController: NavHostController) {
    // The empty title slot leaves only the back arrow visible, and the arrow has no content
    // description.
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = { navHostController.popBackStack() }) { Icon(Icons.Filled.ArrowBack, null) }
        }
    )
}
