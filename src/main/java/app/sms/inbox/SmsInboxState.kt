package app.sms.inbox

import app.messages.model.Message
import app.messages.model.MessengerThread
import app.messages.model.ThreadWithUnreadCount
import app.sms.ContentProviderSync
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Immutable snapshot of the inbox screen, changed through copy. Defaults assume SMS permission is
 * held and the rating prompt was already seen.
 */
data class SmsInboxState(
    val smsInboxItems: Flow<PagingData<AdPlaceholder>> = emptyFlow(),
    val searchResults: Map<ThreadWithUnreadCount, Message>? = emptyMap(),
    val selectedThreads: List<MessengerThread> = emptyList(),
    val searchText : String = "",
    val filter: SmsCategory = SmsCategory.Inbox,
    val toolBarState : ToolBarState = ToolBarState.MENU,
    val refreshing: Boolean = false,
    val refresh: Boolean = false,
    val updateCount: Int = 0,
    val ads: List<Any>? = null,
    val hasSmsPermission: Boolean = true,
    val syncOngoing: Boolean = false,
    val openCount: Int = 0,
    val threadOpenCount: Int = 0,
    val seenRatingPrompt: Boolean = true,
    val lastRewardAdWatchedTime: Long = 0,
    val contentProviderSync : ContentProviderSync? = null,
    val showAds : Boolean = true,
    val showRewardedAdButton : Boolean = true,
    val showRewardedAdPrompt : Boolean = false
) {
    /**
     * InboxHost's rating prompt: not seen yet, and the user came back, counted as the stored
     * counts count (more than one app open, as detectEmptyInbox reads openCount, and more than one
     * chat opened).
     */
    val showRatingDialog: Boolean get() = !seenRatingPrompt && openCount > 1 && threadOpenCount > 1
}
