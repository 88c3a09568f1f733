package app.main

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

/**
 * Removes the lifecycle observer when the Compose effect leaves composition.
 */
internal class LifecycleObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventForwarder,
) : DisposableEffectResult {
    /**
     * This removes the exact instance that was added, so the same forwarder must be passed in.
     */
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
