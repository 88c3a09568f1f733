package app.inbox.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.LifecycleOwner

/** Registers the screen's lifecycle observer while it is in composition. */
@Composable
fun InboxLifecycleObserver(lifecycleOwner: LifecycleOwner) {
    // Keyed on the owner, so a new owner drops the old observer and registers a fresh one.
    DisposableEffect(lifecycleOwner) {
        val observer = ScreenLifecycleObserver()
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing on dispose stops the lifecycle from holding the observer after the screen
        // leaves.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
