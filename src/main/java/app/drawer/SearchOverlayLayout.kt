package app.drawer

import androidx.compose.runtime.Composable

class SearchOverlayLayout(
    private val state: AppDrawerStates,
    private val host: androidx.activity.ComponentActivity,
    private val colors: androidx.compose.foundation.pager.PagerState,
    private val shapes: androidx.compose.foundation.pager.PagerState
) {
    @Composable
    operator fun invoke() {
        // Reading suggestedApps here recomposes the section whenever the list changes.
        SuggestionsSection(
            state.suggestedApps.value,
            host,
            colors,
            shapes
        )
    }
}
