/*
 * Ties a LifecycleObserverEffect to a lifecycle owner inside a DisposableEffect keyed on that
 * owner. A new owner disposes the old effect and builds a fresh one.
 */
package app.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

@Composable
fun observeLifecycleEvent(
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit,
) {
    DisposableEffect(owner) {
        LifecycleObserverEffect(
            owner = owner,
            onEvent = onEvent,
        ).invoke(this)
    }
}
