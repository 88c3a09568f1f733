package app.home

import android.content.Intent
import search.widget.SearchGlanceWidget

class SearchWidgetErrorLambda(private val homeScreen: HomeScreen) {

    suspend operator fun invoke() {
        y2.W_2.b(SearchGlanceWidget, homeScreen)
        // Sends the standard app-widget update action as an implicit broadcast.
        homeScreen.sendBroadcast(Intent("android.appwidget.action.APPWIDGET_UPDATE"))
    }
}
