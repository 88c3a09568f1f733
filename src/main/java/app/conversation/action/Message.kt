/*
 * Bundles a ConversationItem, a Rect and a composable lambda; equality compares the lambda by
 * reference.
 */
package app.conversation.action

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Rect

data class SelectedMessage(
    val message: ConversationItem,
    val position: Rect,
    val bubble: @Composable () -> Unit
)
