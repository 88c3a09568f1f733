/*
 * Holds Compose snapshot state for a search widget, so composition that reads it recomposes when
 * it changes. The constructor sets the missing-result and show-real-widget flags from the initial
 * values, then logs a system event.
 */
package app.home2

import androidx.compose.runtime.mutableStateOf
import app.analytics.AppKitEventLogger
import app.widgets.clock.RecentAppsWidgetInfo
import app.widgets.clock.RecentAppsWidgetState

class SearchWidgetState {
  val widgetState = mutableStateOf<RecentAppsWidgetState?>(null)
  val searchResult = mutableStateOf<RecentAppsWidgetInfo?>(RecentAppsWidgetInfo(null))
  private val searchResultMissing = mutableStateOf(false)
  private val firstLoad = mutableStateOf(false)
  val showRealWidget = mutableStateOf(false)
  private val realWidgetLoaded = mutableStateOf(false)

  init {
    // searchResult starts out holding an object, so this branch is skipped at construction.
    if (searchResult.value == null) {
      searchResultMissing.value = true
    }
    // Without a widget state the real widget is shown instead.
    if (widgetState.value == null) {
      showRealWidget.value = true
    }
    AppKitEventLogger.logSystem("appkit_search_widget_flag_show_real_widget_off")
  }
}
