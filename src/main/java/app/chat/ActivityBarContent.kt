package app.chat

import android.app.Activity
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import conversation.nav.ViewModelEventRef

/**
 * Back button for the top bar.
 */
internal class ActivityBarContent(
    private val handler: ViewModelEventRef,
    private val conversation: NavController,
    private val activity: Activity
) {
    /**
     * Renders the back button with the back arrow icon
     */
    @Composable
    operator fun invoke() {
        // Each recomposition builds a new NewConversationAction, so a click always dispatches Back
        // and hides the keyboard.
        IconButton(
            onClick = NewConversationAction(handler, conversation, activity),
            content = backIconLambda
        )
    }
}
