/*
 * Fills the inbox lazy list. The value of repository.c() sets how many items are added. Each key
 * comes from an InboxItemsKey built from 0, the repository and the state. Item content comes from
 * an InboxItemsBuilder, which receives every constructor value and is passed to B0.e_2.
 */
package app.sms.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.messages.model.MessengerThread
import app.sms.inbox.AdPlaceholder
import app.sms.inbox.SmsInboxAction
import app.sms.inbox.SmsInboxState
import ads.AppLovinNativeManager

class InboxScreenContent(
    val key: Int,
    val state: SmsInboxState,
    val onEvent: InboxEventHandler,
    val adController: AppLovinNativeManager,
    val navigator: W2.F_2,
    val repository: Z2.a_2<AdPlaceholder>,
    val onAction: (SmsInboxAction) -> Unit,
    val onItemClick: Function1<MessengerThread, Unit>,
    val showBanner: Boolean
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // This value is read each time the builder runs, so the item count follows the repository
        // whenever the list content is rebuilt.
        val count = this.repository.c()
        lazyColumn.items(
            count = count,
            key = InboxItemsKey(0, this.repository, this.state),
            itemContent = B0.e_2(
                1866691637,
                InboxItemsBuilder(
                    this.key,
                    this.state,
                    this.onEvent,
                    this.adController,
                    this.navigator,
                    this.repository,
                    this.onAction,
                    this.onItemClick,
                    this.showBanner
                ),
                true
            )
        )
    }
}
