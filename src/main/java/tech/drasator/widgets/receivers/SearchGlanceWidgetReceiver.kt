package tech.drasator.widgets.receivers

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import search.widget.SearchGlanceWidget

/** The app widget receiver of the search widget. */
class SearchGlanceWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = SearchGlanceWidget.INSTANCE
}
