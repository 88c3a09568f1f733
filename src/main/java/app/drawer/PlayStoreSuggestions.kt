/*
 * Holds Play Store suggestion strings; each default instance gets a random id.
 */
package app.drawer

import java.util.UUID

data class AppDrawerPlayStoreSuggestions(
    val items: List<String> = emptyList(),
    val id: String = UUID.randomUUID().toString()
) : AppDrawerItem
