/*
 * Sends a ShortcutOpened action for the held installed app when invoked.
 */
package app.search.ui

import app.apps.InstalledApp
import app.search.SearchAction

class NewsItemClickAction(
    private val onNavigate: (SearchAction) -> Unit,
    private val item: InstalledApp,
) : () -> Unit {
    override fun invoke() = onNavigate(SearchAction.ShortcutOpened(item))
}
