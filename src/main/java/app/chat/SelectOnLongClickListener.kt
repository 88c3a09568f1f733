/*
 * Runs the selection callback on a View long press, then logs an analytics event and consumes the
 * press.
 */
package app.chat

import android.view.View
import tracking.AnalyticsEvents
import tracking.Tracking2

class SelectOnLongClickListener(private val selectMessage: () -> Unit) :
    View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        selectMessage()
        Tracking2.trackEventSilently(AnalyticsEvents.messageLongClicked)
        return true
    }
}
