package app.conversation.action

import androidx.compose.runtime.Composable
import L0.c

/**
 * Data-class equality includes bubble, a lambda compared by identity, so equal messages with
 * separate lambdas differ.
 */
data class SelectedMessage(
    val message: ConversationItem,
    val position: c,
    val bubble: @Composable () -> Unit
)
