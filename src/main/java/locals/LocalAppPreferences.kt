package locals

import androidx.compose.runtime.staticCompositionLocalOf
import app.faq.SearchEnginePreferences
import repository.MessagesRepository

/** The settings' preferences (the saved search engine is the list's display option). */
val LocalAppPreferences = staticCompositionLocalOf { SearchEnginePreferences() }

/** The messages repository, when a screen provides one. */
val LocalRepository = staticCompositionLocalOf<MessagesRepository?> { null }
