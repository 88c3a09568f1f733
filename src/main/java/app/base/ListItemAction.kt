/*
 * A click handler whose actionType decides how its untyped target and value are read: 0 toggles a
 * string in a list, 1 opens a link and logs it, and other types hand a ListEntry to a callback.
 */
package app.base

import android.content.Context
import model.ListEntry
import tracking.AnalyticsEvents
import tracking.Tracking2
import util.openLink
import java.io.Serializable

internal class ListItemAction(
    private val target: Any,
    private val value: Serializable,
    private val actionType: Int,
) : () -> Unit {
    /**
     * Arguments of the wrong type only surface when invoke runs, as cast failures.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (actionType) {
            0 -> {
                val items = target as MutableList<String>
                val item = value as String
                if (items.contains(item)) items.remove(item) else items.add(item)
            }
            1 -> {
                openLink(target as Context, value as String)
                Tracking2.trackEvent(AnalyticsEvents.menuLinkClicked("user_menu"), false)
            }
            else -> (target as (ListEntry) -> Unit).invoke(value as ListEntry)
        }
    }
}
