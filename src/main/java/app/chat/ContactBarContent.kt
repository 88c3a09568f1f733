/*
 * Chooses between two composable bodies by an integer variant and casts the three untyped
 * arguments to whatever that branch needs. If an argument has the wrong type for the chosen
 * branch, the cast fails with a ClassCastException during composition.
 */
package app.chat

import android.app.Activity
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.tracking.NotificationPermissionScreen
import conversation.nav.ViewModelEventRef

// Variant 0 shows the action button; any other variant renders the permission screen content.
@Composable
fun ContactBarContent(variant: Int, subject: Any, primary: Any, secondary: Any) {
    if (variant == 0) {
        val event: ViewModelEventRef = subject as ViewModelEventRef
        val navController: NavHostController = primary as NavHostController
        val activity: Activity = secondary as Activity
        // The click handler is a method reference to a RequestDefaultSmsAction built from the cast
        // event, controller and activity. A new instance is created on every recomposition.
        IconButton(onClick = RequestDefaultSmsAction(event, navController, activity)::invoke) {
            Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
        }
        // The early return keeps the permission-screen branch from also composing after the
        // button.
        return
    }
    (subject as NotificationPermissionScreen).Content(primary as () -> Unit, secondary as () -> Unit)
}
