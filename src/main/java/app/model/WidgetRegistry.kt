package app.model

import app.widgets.AvailableWidget
import kotlinx.coroutines.flow.MutableStateFlow

/** The widgets AppKit itself offers beside the client's; none are registered here. */
object WidgetRegistry {
    val widgets = MutableStateFlow<List<AvailableWidget>>(emptyList())
}
