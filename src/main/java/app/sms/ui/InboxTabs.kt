/*
 * The highlighted tab lives in local state, seeded from state.filter's ordinal. That ordinal
 * equals the tab index because the tabs run through SmsCategory in declaration order.
 * TabSwitchAction receives this state together with the callback.
 */
package app.sms.ui

import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import app.sms.inbox.SmsCategory
import app.sms.inbox.SmsInboxAction
import app.sms.inbox.SmsInboxState
import conversation.nav.EventHandlerRef

/** The inbox's category tabs (TabLabel each); a tap runs TabSwitchAction, which filters the list to its category. */
@Composable
fun InboxTabs(state: SmsInboxState, onAction: EventHandlerRef) {
    val tabs = SmsCategory.values()
    // This remember has no key, so a later change to state.filter made elsewhere does not move the
    // highlighted tab.
    val selectedTabIndex = remember { mutableIntStateOf(state.filter.ordinal) }
    // The String argument is ignored, and every tab change sends FilterInbox with true.
    val onTabChanged = { tab: SmsCategory, _: String -> onAction(SmsInboxAction.FilterInbox(tab, true)) }
    ScrollableTabRow(selectedTabIndex = selectedTabIndex.intValue) {
        tabs.forEachIndexed { index, tab ->
            Tab(
                selected = selectedTabIndex.intValue == index,
                onClick = TabSwitchAction(index, tab, onTabChanged, tabs, selectedTabIndex),
                text = { TabLabel(tab, index, selectedTabIndex)() }
            )
        }
    }
}
