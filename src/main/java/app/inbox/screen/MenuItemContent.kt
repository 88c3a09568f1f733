/*
 * Builds one lazy-list row: for index n it takes the nth thread and renders a MessageItem. The
 * row's action hands that thread and both states to SetStateFromResult, and its navigate callback
 * sends OpenThread for that thread through GifSelectFunction.
 */
package app.inbox.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.messages.model.MessengerThread
import app.messages.model.ThreadWithUnreadCount
import app.sms.inbox.ThreadEvent

class MenuItemContent(
    private val items: List<ThreadWithUnreadCount>,
    private val selectedIndex: MutableState<Boolean>,
    private val state: MutableState<MessengerThread?>,
    private val navigator: (ThreadEvent) -> Unit,
    private val navController: NavHostController
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        lazyItems: LazyItemScope,
        index: Int
    ) {
        // The index comes from the lazy list, whose count MenuListBuilder sets from this same
        // list's size, so it stays in range.
        val item = items[index]
        MessageItem(
            item = item,
            onAction = SetStateFromResult(
                result = item,
                loadingState = selectedIndex,
                resultState = state
            ),
            onNavigate = GifSelectFunction(
                callback = navigator,
                controller = navController,
                gifResult = item
            )
        )
    }
}
