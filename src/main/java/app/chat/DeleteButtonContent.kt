/*
 * Picks which content to draw from an integer kind: a red Delete reaction button for kind 0, or a
 * walkthrough's timer steps for any other kind.
 */
package app.chat

import androidx.compose.runtime.Composable
import app.theme.DeleteActionColor
import app.walkthrough2.WalkthroughComposables

class DeleteButtonContent(
    private val kind: Int,
    private val target: Any,
    // Index of the item to delete; only used when kind is 0
    private val index: Int,
) {
    @Composable
    operator fun invoke() {
        if (kind == 0) {
            // For kind 0, target is cast to a callback that takes the item index.
            val callback = target as (Int) -> Unit
            ReactionButton("Delete",
                R.drawable.delete,
                DeleteActionColor,
                { callback(index) })
        } else {
            (target as WalkthroughComposables).TimerSteps()
        }
    }
}
