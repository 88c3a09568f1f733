package app.widgets

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Overload of launch that runs block with AppkitWidgetHandler as its receiver.
 */
internal fun CoroutineScope.launch(
    block: suspend AppkitWidgetHandler.() -> Unit
): Job {
    return launch(start = CoroutineStart.DEFAULT) {
        block(AppkitWidgetHandler)
    }
}
