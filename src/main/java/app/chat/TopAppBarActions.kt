/*
 * Row-scoped top-bar actions: a fixed 24 dp spacer, then a call button that appears only when the
 * chat has exactly one contact.
 */
package app.chat

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.conversation.action.ChatState

@Composable
fun RowScope.TopAppBarActions(state: ChatState, dialLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
    Spacer(modifier = Modifier.size(24.dp))
    // With zero contacts or several, there is no single number to dial, so no button is shown.
    // DialContactAction dials the first contact, which here is the only one.
    if (state.contactsList.size == 1) {
        // Variant 0 selects dialing, and the action object is itself the click lambda.
        IconButton(onClick = DialContactAction(0, state, dialLauncher)) {
            Icon(imageVector = Icons.Filled.Call, contentDescription = null)
        }
    }
}
