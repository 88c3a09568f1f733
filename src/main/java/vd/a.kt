package vd

import androidx.lifecycle.ViewModel
import app.ui.AppKitWidgetManager

/** The view model that di/AppComponent builds under the key "vd.a" from the widget manager; nothing in the tree asks for it, so it holds the manager only. */
class a(val widgetManager: AppKitWidgetManager) : ViewModel()
