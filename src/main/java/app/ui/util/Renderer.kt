package app.ui.util

import androidx.compose.runtime.Composable

/**
 * Declares rendering content under a key's state and removing that key's state.
 */
interface Renderer {
    fun removeState(key: Any)

    @Composable
    fun ProvideState(key: Any, content: @Composable () -> Unit)
}
