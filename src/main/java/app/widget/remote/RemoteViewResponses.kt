/*
 * Wraps the RemoteViews setOnCheckedChangeResponse and setOnClickResponse calls, which exist from
 * API 31 (S). The pending-intent and fill-in-intent variants each install a response for one view
 * ID. The two clear methods pass an empty RemoteResponse to remove the response instead.
 */
package app.widget.remote

import android.app.PendingIntent
import android.content.Intent
import android.widget.RemoteViews

internal object RemoteViewResponses {
    fun setCheckedChangePendingIntent(views: RemoteViews, viewID: Int, intent: PendingIntent) {
        views.setOnCheckedChangeResponse(viewID, RemoteViews.RemoteResponse.fromPendingIntent(intent))
    }

    fun setCheckedChangeFillInIntent(views: RemoteViews, viewID: Int, intent: Intent) {
        views.setOnCheckedChangeResponse(viewID, RemoteViews.RemoteResponse.fromFillInIntent(intent))
    }

    fun clearCheckedChangeResponse(views: RemoteViews, viewID: Int) {
        views.setOnCheckedChangeResponse(viewID, RemoteViews.RemoteResponse())
    }

    fun clearClickResponse(views: RemoteViews, viewID: Int) {
        views.setOnClickResponse(viewID, RemoteViews.RemoteResponse())
    }
}
