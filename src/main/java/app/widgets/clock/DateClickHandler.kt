package app.widgets.clock

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent

/** Tapping the date opens the calendar app. */
class DateClickHandler(private val context: Context) : () -> Unit {
    override fun invoke() {
        val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALENDAR)
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // No calendar app is available; nothing to open.
        }
    }
}
