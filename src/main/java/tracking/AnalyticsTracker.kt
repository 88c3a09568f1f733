package tracking

import android.content.Context
import logging.Logger2

/** Remembers which screen events now come from; MainActivity sets HOME. */
object AnalyticsTracker {
    var currentSource: EventSource = EventSource.UNKNOWN

    fun initialize(context: Context, source: EventSource) {
        currentSource = source
        Logger2.debug("AnalyticsTracker source ${source.name} in ${context.packageName}")
    }
}
