/*
 * Creates one Compose mutable state per drawer section, each starting from a fresh default value,
 * with suggested apps marked as using default apps. Replacing a value recomposes readers.
 */
package app.drawer

import androidx.compose.runtime.mutableStateOf

/**
 * Holds the mutable states of the app drawer sections.
 */
class AppDrawerStates {

    val searchQuery = mutableStateOf(AppDrawerFilteredAppResults())
    val suggestedApps = mutableStateOf(AppDrawerSuggestedApps(usingDefaultApps = true))
    val installedApps = mutableStateOf(AppDrawerYahooSuggestions())
    val webSuggestions = mutableStateOf(AppDrawerWebSuggestions())
    val recentSearches = mutableStateOf(AppDrawerRecentSearches())
    val playStoreSuggestions = mutableStateOf(AppDrawerPlayStoreSuggestions())
}
