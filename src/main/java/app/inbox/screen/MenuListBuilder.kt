/*
 * Fills a lazy list with one row per thread. The count is the list size, MenuItemContent draws
 * each row and ItemKeyFunction gives the contentType, which is null for every row. No key is
 * passed, so Compose identifies rows by position.
 */
package app.inbox.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.messages.model.MessengerThread
import app.messages.model.ThreadWithUnreadCount
import app.sms.inbox.ThreadEvent

class MenuListBuilder(
    private val items: List<ThreadWithUnreadCount>,
    private val userMenuItems: MutableState<Boolean>,
    private val badgeState: MutableState<MessengerThread?>,
    private val layoutMode: (ThreadEvent) -> Unit,
    private val userMenuState: NavHostController
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        // The size is read when the builder runs, so a new list needs a new builder to keep count
        // and indexing in step.
        val itemsCount: Int = items.size
        val keyFactory: (Int) -> Any? = ItemKeyFunction(items)
        val contentFactory: @Composable (LazyItemScope, Int) -> Unit =
            MenuItemContent(items, userMenuItems, badgeState, layoutMode, userMenuState)

        scope.items(
            count = itemsCount,
            key = null,
            contentType = keyFactory,
            itemContent = contentFactory
        )
    }
}
