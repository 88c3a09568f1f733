/*
 * Private adapter that passes a reaction list and a flag to ReactionRow as its reactions and
 * attachedToSending arguments.
 */
package app.chat

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.messages.model.Reaction

@Composable
private fun RowScope.ListContentBlock(items: List<Reaction>, expanded: Boolean) {
    ReactionRow(
        reactions = items,
        attachedToSending = expanded
    )
}
