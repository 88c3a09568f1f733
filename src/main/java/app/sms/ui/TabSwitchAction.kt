/*
 * Handles a tab tap: stores the new selection, sends three tracking events tagged with the tab,
 * notifies onTabChanged, and only then records the tab as EventBus.inboxTitle.
 */
package app.sms.ui

import androidx.compose.runtime.MutableIntState
import app.main.EventBus
import app.sms.inbox.SmsCategory
import tracking.AnalyticsEvents
import tracking.Tracking
import tracking.TrackingEvents
import java.util.Locale

class TabSwitchAction(val tabIndex: Int, val tab: SmsCategory, val onTabChanged: (SmsCategory, String) -> Unit, val tabs: Array<SmsCategory>, val selectedTabIndex: MutableIntState) : Function0<Unit> {
    override fun invoke() {
        selectedTabIndex.intValue = tabIndex
        // Captures the previously shown inbox title before it is overwritten below.
        val props = hashMapOf("lastInboxCategory" to EventBus.inboxTitle)
        val category = "${tab.name}_tab".lowercase(Locale.ROOT)
        Tracking.trackEvent(AnalyticsEvents.InboxEvents.inboxTabClickedFactory(category, HashMap<String, Any?>(props)), false)
        Tracking.trackEvent(TrackingEvents.defaultToolTipClicked(category), false)
        Tracking.trackEvent(TrackingEvents.rightSwipeShown(category, props), false)
        val index = selectedTabIndex.intValue
        // Reads back tabIndex, which must be a valid index into tabs; the callback gets the old
        // title because the update follows it.
        onTabChanged(tabs[index], EventBus.inboxTitle)
        EventBus.inboxTitle = tab.name

    }

}
