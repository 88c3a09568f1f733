package app.drawer

import java.util.UUID

/**
 * The default id is random, so equal items alone don't make instances equal.
 */
data class AppDrawerWebSuggestions(
    val items: List<String> = emptyList(),
    val id: String = UUID.randomUUID().toString()
) : AppDrawerItem

/** The name the drawer jobs use. */
typealias WebSuggestions = AppDrawerWebSuggestions
