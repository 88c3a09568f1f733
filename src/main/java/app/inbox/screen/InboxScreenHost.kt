package app.inbox.screen

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController

/** Hosts the scaffold with the top bar and the app settings shortcuts. */
class InboxScreenHost {
    @Composable
    fun Content(navController: NavController) {
        // The context is read once here and handed to the body, which builds its click actions
        // from it.
        val context = LocalContext.current
        // The scaffold padding is passed to the body so the content clears the top bar.
        Scaffold(
            topBar = { InboxScaffoldContent(navController) },
            content = { padding ->
                SettingsScreenContent(padding, context)
            }
        )
    }
}
