package app.chat

import androidx.compose.runtime.Composable
import app.messages.model.Reaction

/**
 * Passes items and expanded straight through to ReactionRow unchanged.
 */
@Composable
private fun ListContentBlock(items: List<Reaction>, expanded: Boolean) {
    ReactionRow(
        reactions = items,
        isExpanded = expanded
    )
}
