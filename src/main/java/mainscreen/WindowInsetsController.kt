package mainscreen

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import logging.Logger2

/** LaunchedEffect body of MainActivityContent, restarted when the widget handler's initialized state changes. */
class WindowInsetsController(private val initialized: State<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Logger2.debug("MainActivityContent widgets initialized: ${initialized.value}")
    }
}
