/*
 * Overlay that, while the observed flag is false, fills the available space and pins an icon
 * button to the bottom-end corner. The button's click handler is a DispatchLambda built with 2,
 * the coroutine scope and the list state. Its icon content comes from
 * ConversationScreenComposables.
 */
package app.chat.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.chat.DispatchLambda
import kotlinx.coroutines.CoroutineScope

class EmptyStateOverlayContent(
    private val visibleState: State<Boolean>,
    private val scope: CoroutineScope,
    private val owner: LazyListState
) {
    @Composable
    operator fun invoke() {
        // Reading the state during composition subscribes to it, so the button appears and
        // disappears as the flag changes. A true value hides it.
        if (!visibleState.value) {
            Box(
                modifier = Modifier.fillMaxSize(1f),
                contentAlignment = Alignment.BottomEnd
            ) {
                IconButton(
                    DispatchLambda(2,
                        scope,
                        owner,

                    ),
                    content = ConversationScreenComposables.iconButtonContent
                )
            }
        }
    }
}
