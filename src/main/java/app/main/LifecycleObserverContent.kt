package app.main

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Registers a [LifecycleEventObserver] that forwards lifecycle events to the
 * provided [onEvent] callback, and removes it when the Compose effect leaves
 * composition.
 */
@Composable
internal fun LifecycleObserverContent(
    owner: LifecycleOwner,
    onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit,
) {
    // This delegates to observeLifecycleEvent, and owner and onEvent pass through unchanged.
    observeLifecycleEvent(
        owner = owner,
        onEvent = onEvent
    )
}
