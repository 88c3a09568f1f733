package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Observer that forwards lifecycle events to the provided [onEvent] callback.
 */
internal class LifecycleEventForwarder(
    private val onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit,
) : LifecycleEventObserver {
    /**
     * Every event is passed through unfiltered, including ON_DESTROY, together with its source
     * owner.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        onEvent(source, event)
    }
}
