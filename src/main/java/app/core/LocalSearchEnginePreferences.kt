package app.core

import androidx.compose.runtime.staticCompositionLocalOf
import app.faq.SearchEnginePreferences

// The search engine preferences read by the search engine screen.
val LocalSearchEnginePreferences = staticCompositionLocalOf { SearchEnginePreferences() }
