package app.walkthrough

import androidx.compose.runtime.Composable

/** Wraps a screen in the app's theme (ThemedContent); a preview keeps the theme's dynamic colours off. */
object ContentWrapper {
    @Composable
    fun Wrap(darkTheme: Boolean, enablePreviewMode: Boolean, content: @Composable () -> Unit) {
        ThemedContent(darkTheme = darkTheme, dynamicColor = !enablePreviewMode, content = content)
    }
}
