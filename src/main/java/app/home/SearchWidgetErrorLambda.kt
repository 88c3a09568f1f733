/*
 * Refreshes every placed search widget instance, then broadcasts the standard widget-update
 * action; it suspends, so it must run in a coroutine.
 */
package app.home

import android.content.Intent
import androidx.glance.appwidget.updateAll
import search.widget.SearchGlanceWidget

class SearchWidgetErrorLambda(private val homeScreen: HomeScreen) {

    suspend operator fun invoke() {
        SearchGlanceWidget.INSTANCE.updateAll(homeScreen)
        homeScreen.sendBroadcast(Intent("android.appwidget.action.APPWIDGET_UPDATE"))
    }
}
