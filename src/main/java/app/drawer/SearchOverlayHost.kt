/*
 * Composable that reads the current search query and shows the drawer content with the host,
 * styles and callbacks.
 */
package app.drawer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class SearchOverlayHost(
    private val state: AppDrawerStates,
    private val host: h.h_2,
    private val colors: P.c,
    private val shapes: P.c,
    private val onToggle: (Boolean) -> Unit,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Reading value during composition makes this recompose when the query changes.
        val searchQuery = state.searchQuery.value
        // Keyed on onDismiss, so the same adapter is kept until onDismiss changes; the adapter
        // ignores its argument.
        val onClose = remember(onDismiss) { { _: Any? -> onDismiss() } }
        AppDrawerContent(
            searchQuery,
            host,
            colors,
            shapes,
            onToggle,
            onClose,
            onDismiss
        )
    }
}
