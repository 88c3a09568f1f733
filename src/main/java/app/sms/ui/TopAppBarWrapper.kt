/*
 * Holds the inbox host, the search action, four callbacks and the showActions flag, and on invoke
 * during composition passes them in that order to host.showMenu.
 */
package app.sms.ui

import androidx.compose.runtime.Composable

internal class TopAppBarWrapper(
    private val host: InboxScreen,
    private val viewModel: OpenSearchAction,
    private val onBack: () -> Unit,
    private val onMenu: () -> Unit,
    private val onSettings: () -> Unit,
    private val onOverflow: () -> Unit,
    private val showActions: Boolean,
    private val changedFlags: Int,
) {
    @Composable
    operator fun invoke() {
        host.showMenu(viewModel, onBack, onMenu, onSettings, onOverflow, showActions)
    }
}
