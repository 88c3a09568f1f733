/*
 * Composable that shows the suggestions section from the current suggested apps plus the host and
 * two style values.
 */
package app.drawer

import androidx.compose.runtime.Composable

class SearchOverlayLayout(
    private val state: AppDrawerStates,
    private val host: h.h_2,
    private val colors: P.c,
    private val shapes: P.c
) {
    @Composable
    operator fun invoke() {
        SuggestionsSection(
            state.suggestedApps.value,
            host,
            colors,
            shapes
        )
    }
}
