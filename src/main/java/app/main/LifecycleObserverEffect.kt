package app.main

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Registers a [LifecycleEventObserver] that forwards lifecycle events to the
 * provided [onEvent] callback, and removes it when the Compose effect leaves
 * composition.
 */
internal class LifecycleObserverEffect(
    private val owner: LifecycleOwner,
    private val onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        // A fresh forwarder is made on each run, so each registration has its own instance to
        // remove.
        val observer = LifecycleEventForwarder(onEvent = onEvent)
        // Adding to a started lifecycle replays events up to its current state.
        owner.lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(owner, observer)
    }
}
