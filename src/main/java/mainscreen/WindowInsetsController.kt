package mainscreen

import androidx.compose.runtime.State
import app.main.renderStateCoroutine
import kotlinx.coroutines.CoroutineScope
import logging.Logger2

/**
 * LaunchedEffect body of MainActivityContent, restarted when the widget handler's initialized state
 * changes: once it is, the registry's feature widgets are placed on the home grid.
 */
class WindowInsetsController(private val initialized: State<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Logger2.debug("MainActivityContent widgets initialized: ${initialized.value}")
        renderStateCoroutine(initialized)
    }
}
